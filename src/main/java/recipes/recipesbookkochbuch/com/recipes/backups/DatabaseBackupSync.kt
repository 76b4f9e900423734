/*
 * Performs the same database-to-uri copy as a background task, without any dialog, and reports the
 * outcome through SyncCheck.onSynckDone. Every exception during the copy is caught and turned into
 * false. After the copy, onPostExecute runs on the main thread and asks the content provider to
 * refresh the uri before notifying the listener.
 */
package recipes.recipesbookkochbuch.com.recipes.backups

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import java.io.FileInputStream
import java.io.FileOutputStream
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper

/**
 * Exports the database to the given uri for sync and reports the result to the listener
 */
class DatabaseBackupSync(private val xContext: Context, private val backupuri: Uri,
                         private val listener: SyncCheck) : AsyncTask<String, Int, Boolean>() {
    internal var result: Boolean? = false

    override fun doInBackground(vararg params: String): Boolean? {


        try {

            var fileNewDescriptor = xContext.contentResolver.openFileDescriptor(backupuri, "w")
            val fos = FileOutputStream(fileNewDescriptor!!.fileDescriptor)

            val dbPath = xContext.getDatabasePath(DataBaseHelper.DB_NAME)
            val inputs = FileInputStream(dbPath)

            val buffer = ByteArray(8192)
            var length: Int = inputs.read(buffer)
            while (length > 0) {
                fos.write(buffer, 0, length)
                length = inputs.read(buffer)
            }
            fos.channel.truncate(inputs.getChannel().size()); // cut off any bytes beyond the database size
            fos.flush()


            fos.close()
            inputs.close()

            fileNewDescriptor.close()


            result = true
        } catch (e: Exception) {
            Log.e("Recipebook", " Database sync failed " + e )
            result = false
            e.printStackTrace()
        }

        return result
    }

    protected fun onProgressUpdate() {

    }

    protected override fun onPreExecute() {

    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)

        Log.e("Recipebook", " Database sync onpostexecute received")

        var bundle = Bundle()
        // The current time under last_modified is passed to refresh as its extra arguments.
        bundle.putLong("last_modified", System.currentTimeMillis())
        // ContentResolver.refresh exists only from API 26, so the version check comes first and
        // short-circuits. refresh returns true only when the provider handled the request, and the
        // log reports just that case. The listener is notified whether or not a refresh happened.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) &&
            (xContext.contentResolver.refresh(backupuri, bundle, null)))
            {
                Log.e("Recipebook", " Uri updated")
            }

        if (result!!) {
            listener.onSynckDone(true)
        } else {
            listener.onSynckDone(false)
        }
    }
}
