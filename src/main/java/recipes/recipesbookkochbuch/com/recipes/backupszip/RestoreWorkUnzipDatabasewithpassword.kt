/*
 * Restores a backup whose content URI arrives in the worker's input data. unzipthefilesnew opens
 * the URI through the content resolver, empties the recipes external files directory, extracts the
 * archive there with ZipInputStreamActiv, restores preferences through PrefsBackup and copies the
 * extracted database file over the app's database path. The result field, set only once that copy
 * completes, decides what doWork reports. doRestoreandcopyDatabase clears and copies the same way,
 * but unpacks with the java.util.zip based unzipPack and has no password or preferences step.
 */
package recipes.recipesbookkochbuch.com.recipes.backupszip

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import recipes.recipesbookkochbuch.com.constants.FileDirectories
import recipes.recipesbookkochbuch.com.recipes.backuprestoreprefs.PrefsBackup
import recipes.recipesbookkochbuch.com.recipes.backups.SyncCheck
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper

// Restore worker that unzips a (optionally password protected) backup and imports the database
class RestoreWorkUnzipDatabasewithpassword(private val mContext: Context, params: WorkerParameters) :
    Worker(mContext, params) {


    /**
     * doWork passes these on unchanged; at their initial values false and null, extraction opens
     * the archive without a password.
     */
    private var encrypting = false
    private var thepassword: String? = null
    var mReceivedID = 0
    private lateinit var prefsBackup: PrefsBackup
    private lateinit var backupuri: Uri
    private var syncCheck: SyncCheck? = null
    // Set once the extracted database has been copied over the live one.
    private var result = false

    override fun doWork(): Result {


        Log.e("Reminder", "Worker startet")



        // The key "bakup_uri" must match, character for character, the key used when the work was
        // enqueued.
        backupuri  = Uri.parse(inputData.getString("bakup_uri"))


        unzipthefilesnew(mContext, backupuri, encrypting, thepassword)



        // Indicate whether the work finished successfully with the Result
        return if (result) Result.success() else Result.failure()
    }

    override fun onStopped() {

        Log.e("Reminder", "Worker stopped")



    }


    //--------------------------------New unzip for password---------------
    fun unzipthefilesnew(
        context: Context,
        backupuri: Uri,
        encrypting: Boolean,
        thepassword: String?
    ) {

        //backups for preferences

        prefsBackup = PrefsBackup(context)
        // The backup is opened first, so one that cannot be read leaves the files as they are.
        val parcelFileDescriptor = mContext.contentResolver.openFileDescriptor(backupuri, "r")
        // openFileDescriptor may return null; the !! then throws outside any try, so the exception
        // leaves doWork.
        val fileDescriptor = parcelFileDescriptor!!.fileDescriptor

        val fi = FileInputStream(fileDescriptor)

        // getExternalFilesDir returns null when shared storage is unavailable, which the !! turns
        // into an exception.
        val RecipeDirectory = File(context.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY)!!.path)
        if (RecipeDirectory.exists()) {
            Log.e("The directory ", " exists for recipes ")
            // Removes the contents and the directory itself; the extractor's own
            // getExternalFilesDir call returns the path again and creates the directory when it is
            // missing.
            deleteDirectory(RecipeDirectory)
        } else {
            RecipeDirectory.mkdirs()
            // Make it
        }

        // Password chars are passed only when a password exists; the encrypting flag decides
        // whether zip4j uses them.
        val activ = ZipInputStreamActiv()
        val extracted = activ.extractWithZipInputStream(
            mContext,
            fi,
            if (thepassword != null) thepassword.toCharArray() else null,
            encrypting
        )


        fi.close()
        parcelFileDescriptor.close()
        // A backup that could not be extracted imports nothing, and the work fails.
        if (!extracted) return

        try {
            // Runs before the database copy; an exception is only printed, so the database import
            // still goes ahead.
            prefsBackup.restoreUserPrefs()
        } catch (e: Exception) {
            e.printStackTrace()
        }





        //---------------------------------------- New Database import ----------------------------------------------------------


        try {

            // The database is expected under DB_NAME at the top of the recipes directory; if it is
            // missing, opening it throws before the live database is touched, and result stays
            // false.
            val databasebackuppath = File(context.getExternalFilesDir(
                FileDirectories.RECIPES_DIRECTORY
            ), DataBaseHelper.DB_NAME)


            val inputfiledatabase = FileInputStream(
                databasebackuppath
            )


            val outputFile = context.getDatabasePath(DataBaseHelper.DB_NAME)

            if (outputFile.exists()) {
                val outdeleted = outputFile.delete()
                if (outdeleted) Log.e("Recipes", " Database import deleted")
            }

            val outcreated = outputFile.createNewFile()
            if (outcreated) Log.e("Recipes", " Database new file created for import")

            val os = FileOutputStream(outputFile)

            // Transfer bytes from the inputfile to the outputfile
            val buffer = ByteArray(8192)
            var length: Int
            // read returns -1 at end of file and ends the loop; a 20000-byte file is written as
            // 8192, 8192 and 3616 bytes.
            while (inputfiledatabase.read(buffer).also { length = it } > 0) {
                os.write(buffer, 0, length)
            }

            // Close and clear the streams
            os.flush()
            os.close()
            inputfiledatabase.close()
            // Set only after both streams close without error, so any failure above leaves doWork
            // returning failure.
            result = true


        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }



    }



    /**
     * Unpacks through unzipPack into the root external files directory, yet still copies the
     * database from the recipes directory. Errors opening the URI propagate to the caller, while
     * errors in the copy are only printed.
     */
    @Throws(IOException::class)
    fun doRestoreandcopyDatabase(context: Context, backupuri: Uri) {
        val parcelFileDescriptor = mContext.contentResolver.openFileDescriptor(backupuri, "r")
        val fileDescriptor = parcelFileDescriptor!!.fileDescriptor

        val fi = FileInputStream(fileDescriptor)

        val RecipeDirectory = File(context.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY)!!.path)
        if (RecipeDirectory.exists()) {
            Log.e("The directory ", " exists for recipes ")
            deleteDirectory(RecipeDirectory)
        } else {
            RecipeDirectory.mkdirs()
            // Make it
        }

        context.getExternalFilesDir(null)

        unzipPack(fi)
        fi.close()
        parcelFileDescriptor.close()

        //Now copy the database

        try {

            val databasebackuppath = File(context.getExternalFilesDir(
                FileDirectories.RECIPES_DIRECTORY
            ), DataBaseHelper.DB_NAME)


            val inputfiledatabase = FileInputStream(
                databasebackuppath
            )




            val outputFile = context.getDatabasePath(DataBaseHelper.DB_NAME)

            if (outputFile.exists()) {
                val outdeleted = outputFile.delete()
                if (outdeleted) Log.e("Recipes", " Database import deleted")
            }

            val outcreated = outputFile.createNewFile()
            if (outcreated) Log.e("Recipes", " Database new file created for import")

            val os = FileOutputStream(outputFile)

            // Transfer bytes from the inputfile to the outputfile
            val buffer = ByteArray(8192)
            var length: Int
            while (inputfiledatabase.read(buffer).also { length = it } > 0) {
                os.write(buffer, 0, length)
            }

            // Close and clear the streams
            os.flush()
            os.close()
            inputfiledatabase.close()


        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth first, removing children before the directory itself, and returns only whether
     * the top path was removed. When listFiles returns null, as for a plain file or a read error,
     * nothing is deleted and false is returned.
     */
    fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            val files = path.listFiles() ?: return false
            for (file in files) {
                if (file.isDirectory) {

                    deleteDirectory(file)
                } else if (file.delete()) {
                    Log.i("Deleted ", "successfully")
                }
            }
            Log.e("Recipes", " Database restore all files deleted")
        }
        return path.delete()
    }



    //-----------------------------Unzip the files to the external files directory---------------------------------

    private fun unzipPack(input: InputStream): Boolean {
        // Streams each entry below the root external files directory in 16 KiB chunks, returning
        // true only when every entry was read without an IOException.
        val BUFFER = 16 * 1024
        var state = false

        var file: File
        val zipinput = ZipInputStream(input)
        var entry: ZipEntry?

        try {
            while (zipinput.nextEntry.also { entry = it } != null) {
                var unzippingFolder = mContext.getExternalFilesDir(
                    null
                ).toString()
                val baseFolder = File(unzippingFolder)
                // Directory entries only create their folder, and only when it lies inside the
                // base folder.
                if (entry!!.isDirectory) {
                    file = File(unzippingFolder + entry!!.name)
                    if (isWithinFolder(baseFolder, file)) {
                        file.mkdir()
                    }
                    continue
                }
                // The entry name is appended directly to the folder path, then made canonical so
                // .. segments resolve before the containment check; entries that land outside are
                // skipped.
                val fileName: String = File(unzippingFolder + entry!!.name).canonicalPath
                if (!isWithinFolder(baseFolder, File(fileName))) {
                    continue
                }
                unzippingFolder = fileName.substring(fileName.lastIndexOf("/") + 1)

                val folderName: String =
                    fileName.substring(0, fileName.lastIndexOf("/"))
                val folder = File(folderName)
                folder.mkdirs()

                val recipesFile =
                    File(folderName, unzippingFolder)
                recipesFile.createNewFile()

                val outputStream = FileOutputStream(recipesFile)
                var len = 0
                val buffer = ByteArray(BUFFER)
                // read stops at the end of the current entry, not of the archive, so each file
                // receives only its own bytes.
                while (zipinput.read(buffer).also { len = it } > 0) {
                    outputStream.write(buffer, 0, len)
                }
                outputStream.flush()
                outputStream.close()


            }
            state = true
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return state
    }

    /**
     * Compares canonical paths; the added separator keeps a sibling such as /data/files2 from
     * counting as inside /data/files, while the folder itself still passes.
     */
    private fun isWithinFolder(folder: File, target: File): Boolean {
        val folderPath = folder.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath == folderPath || targetPath.startsWith(folderPath + File.separator)
    }




    companion object {

        // Worker tags
        const val workerDatabaseUnZipPasswordTag = "BackupworkerunzipPassword"
        const val workerRestoretag = "Restoreworker"
        private const val ZIP_ENTRY_BUFFER_SIZE = 1024 * 1024

    }


}
