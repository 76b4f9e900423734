/*
 * Colors as hex strings; the eight-digit NEGATIVE_COLOR puts alpha first, as #AARRGGBB.
 */
package recipes.recipesbookkochbuch.com.recipes.progressbar;

public interface SwapdroidColorConstants {
	public static final String BACK_COLOR = "#12adc9";
	public static final String POSITIVE_COLOR = "#e25e20";
	public static final String NEGATIVE_COLOR = "#FFA9A7A8";
}
