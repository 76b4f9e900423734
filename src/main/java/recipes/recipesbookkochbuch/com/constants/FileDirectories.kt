/*
 * Defines relative recipe folder names for plain, PDF, XML and print output, plus tag strings. The
 * print folder is nested inside the main one.
 */
package recipes.recipesbookkochbuch.com.constants

object FileDirectories {
    const val RECIPES_DIRECTORY: String = "RecipeFilesDirectory/"
    const val RECIPES_DIRECTORY_PDF: String = "RecipeFilesDirectoryPDF/"
    const val RECIPES_DIRECTORY_XML: String = "RecipeFilesDirectoryXML/"
    const val RECIPES_DIRECTORY_PRINT: String = "RecipeFilesDirectory/.print/"
    const val MAINTAG: String = "Recipies"
    const val RECIPESTAG: String = "Recipies"
}
