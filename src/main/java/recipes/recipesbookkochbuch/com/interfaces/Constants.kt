package recipes.recipesbookkochbuch.com.interfaces

/**
 * Implemented by MainActivity, Contact, SetPreferenceActivity, ImageviewActivity and
 * AddCategorieActivity. None of them reads a constant from it; each keeps its own.
 */
interface Constants
