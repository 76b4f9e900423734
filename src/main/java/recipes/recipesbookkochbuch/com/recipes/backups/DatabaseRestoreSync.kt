/*
 * Performs the same database replacement as DatabaseRestore, but silently in the background. The
 * outcome goes to SyncCheck.onSynckBackupRestoreDone instead of a toast. The backup is opened
 * before the old database file is deleted; then an empty file is created and filled with the
 * backup bytes in 8192-byte chunks. Only IOException and NullPointerException are caught and
 * turned into false.
 */
package recipes.recipesbookkochbuch.com.recipes.backups

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.util.MediaStoreQueries

/**
 * Database restore functionality
 */
class DatabaseRestoreSync(private val xContext: Context, private val backupuri: Uri,
                          private val listener: SyncCheck) : AsyncTask<String, Int, Boolean>() {
    internal var result: Boolean? = false

    override fun doInBackground(vararg params: String): Boolean? {

        try {
            MediaStoreQueries.getSize(xContext, backupuri)!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            val dbPath = xContext.getDatabasePath(DataBaseHelper.DB_NAME)
            // Opened before the database is deleted, so a backup that cannot be read leaves it as is.
            var fileNewDescriptor = xContext.contentResolver.openFileDescriptor(backupuri, "r")
            val inputs = FileInputStream(fileNewDescriptor!!.fileDescriptor)

            // Delete old database
            if (dbPath.exists()) {
                if (dbPath.delete()) {
                    Log.e("Recipebook", " Database import deleted")
                }
            }

            if (dbPath.createNewFile()) {
                Log.e("Recipebook", " Database new file created for import")
            }

            // Opening the stream truncates the file, so any content left when delete failed is
            // overwritten from the start.
            val fos = FileOutputStream(dbPath)

            val buffer = ByteArray(8192)
            var length: Int = inputs.read(buffer)
            while (length > 0) {
                fos.write(buffer, 0, length)
                length = inputs.read(buffer)
            }

            fos.flush()

            fos.close()
            inputs.close()

            fileNewDescriptor.close()


            result = true
        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        } catch (io: NullPointerException) {
            result = false
            io.printStackTrace()
        }

        return result
    }

    protected fun onProgressUpdate() {

    }

    protected override fun onPreExecute() {
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)

        // The listener is called on the main thread with the same flag that doInBackground
        // returned.
        if (result!!) {
            listener.onSynckBackupRestoreDone(true)
        } else {
            listener.onSynckBackupRestoreDone(false)
        }
    }
}
