/*
 * Copies the app's database file byte for byte into the document behind backupuri, as an
 * AsyncTask. onPreExecute shows an indeterminate progress dialog. doInBackground does the copy off
 * the main thread and returns true only when every step finished. onPostExecute then dismisses the
 * dialog and shows a success or error toast based on that flag.
 */
package recipes.recipesbookkochbuch.com.recipes.backups

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.widget.Toast
import es.dmoral.toasty.Toasty
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper

/**
 * Exports the database to the given uri
 */
class DatabaseBackup
(private val xContext: Context, private val backupuri: Uri) : AsyncTask<String, Int, Boolean>() {
    internal var result: Boolean? = false
    internal var mProgressDialog: ProgressDialog? = ProgressDialog(xContext)

    override fun doInBackground(vararg params: String): Boolean? {


        try {

            // Mode "w" opens the target for writing. A null descriptor fails the !! below and is
            // caught as a NullPointerException, giving false.
            val fileNewDescriptor = xContext.contentResolver.openFileDescriptor(backupuri, "w")
            val fos = FileOutputStream(fileNewDescriptor!!.fileDescriptor)

            val dbPath = xContext.getDatabasePath(DataBaseHelper.DB_NAME)
            val inputs = FileInputStream(dbPath)

            val buffer = ByteArray(8192)
            // read returns -1 at end of file, which ends the loop. With the 8192-byte buffer, a
            // 20000-byte database is written as 8192, 8192 and 3616 bytes.
            var length: Int = inputs.read(buffer)
            while (length > 0) {
                fos.write(buffer, 0, length)
                length = inputs.read(buffer)
            }
            // "w" may not shorten the target on every provider: cut off what an older, larger
            // backup left beyond the database size, as DatabaseBackupSync does.
            fos.channel.truncate(inputs.channel.size())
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
        mProgressDialog!!.setMessage("Exporting Database")
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)

        if (mProgressDialog != null && mProgressDialog!!.isShowing)
            mProgressDialog!!.dismiss()

        // The flag comes from doInBackground, which returns true or false on every path that
        // reaches here, so the !! does not throw.
        if (result!!) {
            Toasty.info(xContext, xContext.resources.getString(R.string.backupsuccess), Toast.LENGTH_LONG).show()
        } else {
            Toasty.info(xContext, xContext.resources.getString(R.string.backuperror), Toast.LENGTH_LONG).show()
        }
    }
}
