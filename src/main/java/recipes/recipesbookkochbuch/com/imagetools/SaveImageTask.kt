/*
 * Re-saves the image at selectedImage with PictureTools.saveImageLowerQuality on a background
 * thread, passing the resize and rotate flags, and reports the new value through
 * ImageSavedInterface. The constructor shows a non-cancelable spinner straight away, and
 * onPostExecute dismisses it whatever the result. The image field is shared by both phases: it
 * holds the file to replace, then the new value that onPostExecute hands on. Unlike
 * SaveImageCameraTask, this task leaves the source Uri and the cameraPic preference untouched.
 */
package recipes.recipesbookkochbuch.com.imagetools

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log

import java.io.File

import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

class SaveImageTask(
    imageSavedInterface: ImageSavedInterface,
    private val mContext: Context,
    private val selectedImage: Uri,
    imagefile: String?,
    private val resizeit: Boolean?,
    rotating: Boolean?
) : AsyncTask<String?, Int?, Boolean?>() {
    private val prefs: Prefs = Prefs(mContext)
    var realImage: Bitmap? = null
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Starts as the path of the file to replace; doInBackground sets it to the new saved value on
     * success or to an empty string on failure.
     */
    private var image: String?
    private val imageStringInterface: ImageSavedInterface
    private var isRotating: Boolean?

    protected override fun doInBackground(vararg params: String?): Boolean? {
        try {
            // A null resizeit or rotating throws here. The catch below turns that into a false
            // result, and the old file is deleted only after a successful save.
            val saved = PictureTools.saveImageLowerQuality(selectedImage, mContext, resizeit!!, isRotating!!)
            if (!TextUtils.isEmpty(image)) {
                try {
                    val fileold = File(image)
                    if (fileold.exists()) {
                        fileold.delete()
                    }
                } catch (e: Exception) {
                    Log.e("File delete error", e.toString())
                }
            }
            image = saved
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            image = ""
        }
        return false
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        // The dialog stays null if its constructor threw in init; otherwise it is dismissed on
        // success and on failure alike.
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
        // doInBackground returns only true or false, so this never sees null; on false the
        // callback is skipped and the caller gets no notice.
        if (result!!) {
            Log.e("Znotes", " OnPostExecute image path is $image")
            imageStringInterface.onSavedImage(image!!)
        }
    }

    init {
        image = imagefile
        imageStringInterface = imageSavedInterface
        isRotating = rotating
        // A failure to build or show the dialog is only logged; the task still runs, just without
        // a spinner.
        try {
            mProgressDialog = ProgressDialog(mContext)
            mProgressDialog!!.setMessage("Saving image please wait !")
            if (mProgressDialog != null) {
                mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            }
            if (mProgressDialog != null) {
                mProgressDialog!!.setCancelable(false)
            }
            if (mProgressDialog != null) {
                mProgressDialog!!.show()
            }
        } catch (e: Exception) {
            Log.e("Saving image failed", " $e")
        }
    }
}
