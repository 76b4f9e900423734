/*
 * Collects compile-time folder paths, file names and tag strings for notes, pictures, and zip, DOC
 * and PDF output. Several entries share identical values.
 */
package recipes.recipesbookkochbuch.com.configs

object FileDirectories {
    const val NOTEPAD_DOC_DIR: String = "Znotes/DOC/"
    const val NOTES_FILENAME: String = "NotesPictures"
    const val NOTES_DIRECTORY: String = "Znotes/"
    const val NOTES_ZIPDIR: String = "ZnotesZipDir/"
    const val NOTEPAD_PDF_DIR: String = "Znotes/PDF/"
    const val FOTO_DIRECTORY: String = "NotesPictures"
    const val MAINTAG: String = "Znotes"
    const val ZNOTESTAG: String = "Znotes"

}
