package recipes.recipesbookkochbuch.com.recipes.backupszip

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

import recipes.recipesbookkochbuch.com.constants.FileDirectories
import recipes.recipesbookkochbuch.com.recipes.backuprestoreprefs.PrefsBackup
import recipes.recipesbookkochbuch.com.recipes.backups.SyncCheck
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper

/**
 * doWork runs on a WorkManager background thread, so the blocking file I/O here stays off the main
 * thread.
 */
class BackupWorkZipDatabasewithpassword(private val mContext: Context, params: WorkerParameters) : Worker(mContext, params) {

    private var syncCheck: SyncCheck? = null
    private var encrypting = false
    private var thepassword: String? = null
    var mReceivedID = 0
    private lateinit var prefsBackup: PrefsBackup
    private lateinit var backupuri: Uri

    override fun doWork(): Result {
        Log.e("Reminder", "Worker startet")

        val backupuriString = inputData.getString("bakup_uri")
        val backupuri = Uri.parse(backupuriString)

        this.backupuri = backupuri
        encrypting = inputData.getBoolean("encrypting", false)
        // This is null when the key is absent. testzip4j then throws on the !! and the work fails
        // instead of succeeding.
        thepassword = inputData.getString("thepassword")

        testzip4j(mContext, backupuri, encrypting, thepassword)


        // The work fails when the database copy failed, as recorded in the companion's result.
        return if (Companion.result == true) Result.success() else Result.failure()
    }

    override fun onStopped() {

        Log.e("Reminder", "Worker stopped")

    }

    fun testzip4j(context: Context, backupuri: Uri, encrypting: Boolean, thepassword: String?) {

        prefsBackup = PrefsBackup(context)

        // Prepare backuri
        val parcelFileDescriptor = mContext.getContentResolver().openFileDescriptor(backupuri, "w")
        // openFileDescriptor can return null, which throws here before any file is touched.
        val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
        val fos = FileOutputStream(fileDescriptor)

        // This is the live database file. The val inside the try shadows it; the later
        // filelist.add adds the live file only when the folder listing holds no copy.
        var backupDB: File = context.getDatabasePath(DataBaseHelper.DB_NAME) // database filename
        val recipeFilesFolder = context.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY)
        try {
            // Copy the database into the recipe files folder
            val backupDB = File(context.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY), DataBaseHelper.DB_NAME) // database filename
            // An earlier copy is removed so the new copy starts empty.
            if (backupDB.exists()) {
                Log.e("Recipes", " old database file is deleted in app folder")
                backupDB.delete()
                backupDB.createNewFile()
            }

            val databaseoutputStream = FileOutputStream(backupDB) // myBackupfile path

            val backupDB2 = context.getDatabasePath(DataBaseHelper.DB_NAME)
            val currentDB =FileInputStream(backupDB2)


            val buffer = ByteArray(8192)
            var len: Int

            // Start reading/writing in streaming mode into the backup folder

            while (true) {
                len = currentDB.read(buffer)
                // read returns -1 at end of file. Stopping on 0 as well also ends the loop on an
                // empty read.
                if (len <= 0) break

                databaseoutputStream.write(buffer, 0, len)
            }

            databaseoutputStream.flush() // get any data out of flush
            databaseoutputStream.close()
            currentDB.close()

            // Confirm the operation

            result = true

        } catch (e: IOException) {
            // A failed copy is recorded, so the work fails, though the zip is still written from
            // whatever files exist.
            result = false
            e.printStackTrace()
        } catch(npe:NullPointerException) {
            result = false
            npe.printStackTrace()

        }

        // Backup the prefs
        try {
            // Preference backup errors are printed and otherwise ignored.
            prefsBackup.backupUserPrefs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Create an arraylist of files and add them into it - The RecipeFilesfolder

        val filelist = ArrayList<File>()
        // Only regular files at the top level are zipped, and subfolders are skipped. If the
        // folder is unavailable the list stays empty, and the database is not added either.
        if (recipeFilesFolder != null && recipeFilesFolder.listFiles() != null) {
            for (files in recipeFilesFolder.listFiles()!!) {
                if (!files.isDirectory) {
                    filelist.add(files)
                    Log.e("Recipes", " file added is" + files)
                }
            }


            // add also the database file, unless its copy is already listed
            if (filelist.none { it.name == backupDB.name }) filelist.add(backupDB)

        }

        // Create a zip4j zipObject

        val zipp = ZipOutputStreamActivKotlin()
        try {
            // A null password throws here even when encrypting is false.
            val passwordArray = thepassword!!.toCharArray()
            // STORE keeps entries uncompressed, and AES-256 is applied when encrypting is true.
            zipp.zipOutputStreamExample(fos, filelist, passwordArray, CompressionMethod.STORE, encrypting, EncryptionMethod.AES, AesKeyStrength.KEY_STRENGTH_256)
            fos.flush()
        } finally {
            fos.close()
            parcelFileDescriptor.close()
        }

    }


    // Plain java.util.zip backup without password; doWork uses testzip4j instead
    @Throws(FileNotFoundException::class)
    fun doBackupFolderandDatabase(context: Context, backupuri: Uri) {

        // Now back up the database in the same folder like other files

        try {
            val backupDB = File(context.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY), DataBaseHelper.DB_NAME) // database filename as it was now
            if (backupDB.exists()) {
                Log.e("Recipes", " old database file is deleted in app folder")
                backupDB.delete()
                backupDB.createNewFile()
            }

            val databaseoutputStream = FileOutputStream(backupDB) // myBackupfile path

            val backupDB2 = context.getDatabasePath(DataBaseHelper.DB_NAME)
            val currentDB =FileInputStream(backupDB2)


            val buffer = ByteArray(8192)
            var len: Int

            // Start reading/writing in streaming mode into the backup folder

            while (true) {
                len = currentDB.read(buffer)
                if (len <= 0) break

                databaseoutputStream.write(buffer, 0, len)
            }

            databaseoutputStream.flush() // get any data out of flush
            databaseoutputStream.close()
            currentDB.close()

            // Confirm the operation


            result = true

        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        } catch(npe:NullPointerException) {
            result = false
            npe.printStackTrace()

        }

        // Now backup the folder with the files

        //Open the ouputstream according the backupuri
        val parcelFileDescriptor = mContext.contentResolver.openFileDescriptor(backupuri, "w")
        val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
        val fileOutputStream = FileOutputStream(fileDescriptor)

        //  create a buffer size for reading the zip file
        val BUFFER = 2048

        val bOut = BufferedOutputStream(fileOutputStream)
        val zOut = ZipOutputStream(bOut)

        // find the directory you want to zip
        val recipeFilesFolder = context.getExternalFilesDir(FileDirectories.RECIPES_DIRECTORY)!!
        if (recipeFilesFolder.exists()) {
            Log.e("The directory ", " exists for recipes ")
        }

        try {

            if (!recipeFilesFolder.isDirectory) {
                // let's say we are given a file to zip
                val fi = FileInputStream(recipeFilesFolder)
                val origin = BufferedInputStream(fi, BUFFER)

                val path = recipeFilesFolder.toString()
                val fileName = getLastPathComponent(path)

                val entry = ZipEntry(fileName)
                zOut.putNextEntry(entry)

                // set Buffer for Byte transformation
                var count: Int
                val data = ByteArray(1024)
                val byteOutput = ByteArrayOutputStream()

                while (true) {

                    count = origin.read(data)
                    if (count == -1) break
                    // write the current byte to the output stream
                    byteOutput.write(data, 0, count)

                    zOut.write(byteOutput.toByteArray())
                    // reset the Byte array
                    byteOutput.reset()

                }
                origin.close()


            }else{

                Log.e("Recipes", " zipping  the folder now")

                // zipping a folder
                val basePathLength = recipeFilesFolder.parent!!.length
                zipSubFolder(zOut, recipeFilesFolder, basePathLength)

            }
            // close the stream
            zOut.close()

            fileOutputStream.close()
            parcelFileDescriptor.close()



        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    @Throws(IOException::class)
    // set basePathLength to zero and it will zip the whole thing rather than just the sub folder
    private fun zipSubFolder(out: ZipOutputStream?, folder: File,
                             basePathLength: Int) {
        val BUFFER = 2048
        val fileList = folder.listFiles()
        var fi: FileInputStream? = null
        var origin: BufferedInputStream? = null

        // Recursion keeps the same basePathLength, so nested files keep their full relative path,
        // and empty folders get no entry. If listFiles returns null, this throws.
        for (file in fileList!!) {
            if (file.isDirectory) {
                zipSubFolder(out, file, basePathLength)
            } else {
                val unmodifiedFilePath = file.path
                val relativePath = unmodifiedFilePath.substring(basePathLength)
                fi = FileInputStream(unmodifiedFilePath)
                origin = BufferedInputStream(fi, BUFFER)
                val entry = ZipEntry(relativePath)
                out!!.putNextEntry(entry)

                var count: Int
                val data = ByteArray(1024)
                val byteOutput = ByteArrayOutputStream()
                while (true) {
                    count = origin.read(data)
                    if (count == -1) break
                    byteOutput.write(data, 0, count)
                    // The buffer holds exactly one chunk per pass and is reset after writing, so
                    // each byte is written once.
                    out.write(byteOutput.toByteArray())
                    byteOutput.reset()
                }
                origin.close()
            }
        }
    }

    /**
     * get the last path component from a path.
     */
    fun getLastPathComponent(filePath: String): String {
        // Trailing slashes are dropped. "/a/b/" gives "b", while "" and "/" give "".
        val segments = filePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (segments.isEmpty()) "" else segments[segments.size - 1]
    }


    companion object {
        private val ZIP_ENTRY_BUFFER_SIZE = 1024 * 1024
        const val workerBackuptag = "Backupworker"
        /**
         * Equals the unique work name the helper uses when it enqueues the password backup.
         */
        const val workerDatabaseZipPasswordTag = "BackupworkerzipPassword"
        /**
         * Shared across worker instances in the process and set by the database copy step.
         */
        internal var result: Boolean? = false
        private val PENDING_CALL = 795

        const val CHANNEL_ONE_ID = "com.compisol.myremindernew"
        const val CHANNEL_ONE_NAME = "Channel Reminders"


    }


}
