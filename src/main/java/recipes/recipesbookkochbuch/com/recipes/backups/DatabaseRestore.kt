/*
 * Replaces the app's database file with the bytes of the document behind backupuri, as an
 * AsyncTask. doInBackground opens the backup for reading, deletes the current database file and
 * creates an empty one. It then copies the backup into it in 8192-byte chunks, returning true only
 * if all of that completes. onPreExecute shows a progress dialog, and onPostExecute dismisses it
 * and reports the flag as a toast.
 */
package recipes.recipesbookkochbuch.com.recipes.backups

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast
import es.dmoral.toasty.Toasty
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.util.MediaStoreQueries

/**
 * Database restore functionality
 */
class DatabaseRestore
(private val xContext: Context, private val backupuri: Uri) : AsyncTask<String, Int, Boolean>() {
    internal var result: Boolean? = false
    internal var mProgressDialog: ProgressDialog? = ProgressDialog(xContext)

    override fun doInBackground(vararg params: String): Boolean? {

        try {
            MediaStoreQueries.getSize(xContext, backupuri)!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            val dbPath = xContext.getDatabasePath(DataBaseHelper.DB_NAME)
            // The backup is opened before the database is deleted: a null descriptor throws on the
            // !! and is reported as false with the database untouched.
            var fileNewDescriptor = xContext.contentResolver.openFileDescriptor(backupuri, "r")
            val inputs = FileInputStream(fileNewDescriptor!!.fileDescriptor)

            // Delete old database
            if (dbPath.exists()) {
                if (dbPath.delete()) {
                    Log.e("Recipebook", " Database import deleted")
                }
            }

            // createNewFile returns false when the file already exists, for example if delete
            // failed. The FileOutputStream below truncates it in either case.
            if (dbPath.createNewFile()) {
                Log.e("Recipebook", " Database new file created for import")
            }

            val fos = FileOutputStream(dbPath)

            val buffer = ByteArray(8192)
            var length: Int = inputs.read(buffer)
            // Stops at end of file, when read returns -1, so the new database is exactly as long
            // as the backup.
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
        mProgressDialog!!.setMessage("Importing Database")
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)

        if (mProgressDialog != null && mProgressDialog!!.isShowing)
            mProgressDialog!!.dismiss()


        // result is not null here, since doInBackground sets it on every path that returns.
        if (result!!) {
            Toasty.info(xContext, xContext.resources.getString(R.string.restoresuccess), Toast.LENGTH_LONG).show()
        } else {
            Toasty.info(xContext, xContext.resources.getString(R.string.restoreerror), Toast.LENGTH_LONG).show()
        }
    }
}
