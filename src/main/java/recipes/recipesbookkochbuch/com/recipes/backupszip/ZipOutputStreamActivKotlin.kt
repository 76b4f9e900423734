/*
 * Writes a list of files into one zip archive through zip4j's ZipOutputStream, encrypted with the
 * given method and AES key strength when the encrypt flag is set. A single ZipParameters object is
 * built once and reused for every entry. Per file, only the entry name changes, plus the size for
 * stored entries. Entries take each file's bare name, so files from different folders that share a
 * name produce entries of the same name.
 */
package recipes.recipesbookkochbuch.com.recipes.backupszip

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

class ZipOutputStreamActivKotlin {

    @Throws(IOException::class)
    fun zipOutputStreamExample(
        outputZipFile: FileOutputStream,
        filesToAdd: List<File>, password:CharArray, compressionMethod: CompressionMethod,
        encrypt:Boolean,
        encryptionMethod:EncryptionMethod, aesKeyStrength:AesKeyStrength
    ) {

        val zipParameters: ZipParameters = buildZipParameters(compressionMethod, encrypt,encryptionMethod, aesKeyStrength)
        val readBuffer = ByteArray(4096)

        // Each entry runs putNextEntry, write, closeEntry in that order; leaving use closes the
        // zip stream after the last file.
        initializeZipOutputStream(outputZipFile, encrypt, password).use { zipOutputStream ->
            for (fileToAdd in filesToAdd) {
                // The compression method is the same for every file, so either each entry records
                // its size ahead of its data or none does.
                if (zipParameters.compressionMethod == CompressionMethod.STORE) {
                    zipParameters.entrySize = fileToAdd.length()
                }
                zipParameters.fileNameInZip = fileToAdd.name
                zipOutputStream.putNextEntry(zipParameters)
                FileInputStream(fileToAdd).use { inputStream ->
                    var readLen: Int
                    while (inputStream.read(readBuffer).also { readLen = it } != -1) {
                        zipOutputStream.write(readBuffer, 0, readLen)
                    }
                }
                zipOutputStream.closeEntry()
            }
        }
    }

    @Throws(IOException::class)
    private fun initializeZipOutputStream(
        outputZipFile: FileOutputStream,
        encrypting: Boolean,
        password: CharArray
    ): ZipOutputStream {
        // The password is handed to zip4j only when encrypting; otherwise it is ignored.
        return if (encrypting) {
            ZipOutputStream(outputZipFile, password)
        } else {
            ZipOutputStream(outputZipFile)
        }
    }

    private fun buildZipParameters(
        compressionMethod: CompressionMethod,
        encrypting: Boolean,
        encryptionMethod: EncryptionMethod,
        aesKeyStrength: AesKeyStrength
    ): ZipParameters {
        val zipParameters = ZipParameters()

        zipParameters.compressionMethod = compressionMethod
        zipParameters.encryptionMethod = encryptionMethod
        zipParameters.aesKeyStrength = aesKeyStrength
        zipParameters.isEncryptFiles = encrypting
        return zipParameters
    }



}
