/*
 * Enum of three constants, POP, SIDE and SLIDE, with no fields.
 */
package recipes.recipesbookkochbuch.com.recipes.progressbar;

public enum SwapdroidAnimation {
	POP,
	SIDE,
	SLIDE
}
