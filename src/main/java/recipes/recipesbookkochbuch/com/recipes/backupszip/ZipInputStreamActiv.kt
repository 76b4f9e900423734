/*
 * Extracts a zip archive read from a FileInputStream into the app's recipes external files
 * directory with zip4j, whose ZipInputStream decrypts entries when built with a password. Each
 * entry goes to the directory joined with its header's file name, and names whose canonical path
 * falls outside it are skipped. Any exception stops extraction and yields false.
 */
package recipes.recipesbookkochbuch.com.recipes.backupszip

import android.content.Context

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import net.lingala.zip4j.io.inputstream.ZipInputStream
import net.lingala.zip4j.model.LocalFileHeader

import recipes.recipesbookkochbuch.com.constants.FileDirectories

class ZipInputStreamActiv {


    /**
     * Extracts each entry into RecipeFilesDirectory. When encrypt is true, the zip4j stream
     * decrypts using password. Returns false when reading or writing an entry failed, e.g. for a
     * wrong password or a corrupt archive.
     */
    fun extractWithZipInputStream(
        context: Context,
        zipFile: FileInputStream,
        password: CharArray?,
        encrypt: Boolean
    ): Boolean {

        // Null when storage is unavailable; isWithinDirectory then compares against the canonical
        // path of File("").
        val destinationDirectory = context.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY)
        val ZIP_ENTRY_BUFFER_SIZE = 1024 * 16

        try {
            var zipInputStream: ZipInputStream?
            if (encrypt) {
                zipInputStream = ZipInputStream(zipFile, password)

            } else {
                zipInputStream = ZipInputStream(zipFile)
            }


            var zipEntry: LocalFileHeader?
            var readLen: Int
            val readBuffer = ByteArray(ZIP_ENTRY_BUFFER_SIZE)

            while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                val extractedFile = File(destinationDirectory, zipEntry!!.fileName)
                if (!isWithinDirectory(destinationDirectory, extractedFile)) {
                    continue
                }

                // use closes the file even when a read or write throws.
                FileOutputStream(extractedFile).use { outputStream ->

                    while (zipInputStream.read(readBuffer).also { readLen = it } > 0) {
                        outputStream.write(readBuffer, 0, readLen)
                    }

                    outputStream.flush()
                }
            }
            zipInputStream.close()

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }

    private fun isWithinDirectory(directory: File?, target: File): Boolean {
        val directoryPath = (directory ?: File("")).canonicalPath
        val targetPath = target.canonicalPath
        // The separator suffix keeps a sibling such as recipes2 from counting as inside recipes.
        return targetPath == directoryPath || targetPath.startsWith(directoryPath + File.separator)
    }
}
