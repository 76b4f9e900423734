/*
 * Callback through which both save tasks report the saved image string.
 */
package recipes.recipesbookkochbuch.com.imagetools

interface ImageSavedInterface {
    fun onSavedImage(theimagestring: String)
}
