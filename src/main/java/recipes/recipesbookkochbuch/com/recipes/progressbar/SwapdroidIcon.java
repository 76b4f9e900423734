/*
 * Enum of two values, Visible and Gone, with no fields.
 */
package recipes.recipesbookkochbuch.com.recipes.progressbar;

public enum SwapdroidIcon {
	Visible, 
	Gone
}
