/*
 * Callback interface whose only member, OnClick, takes no arguments.
 */
package recipes.recipesbookkochbuch.com.recipes.progressbar;

public interface SwapdroidAlertDialogListener {
	public void OnClick();
}
