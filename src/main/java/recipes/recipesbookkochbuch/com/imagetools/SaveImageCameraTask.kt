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

/**
 * Saves the camera image again in the background, then deletes the previous image file, and shows
 * a non-cancelable spinner from construction until the result arrives.
 */
class SaveImageCameraTask(
    imageSavedInterface: ImageSavedInterface,
    private val mContext: Context,
    private val selectedImage: Uri,
    imagefile: String?,
    private val resizeit: Boolean,
    rotating: Boolean
) : AsyncTask<Void?, Void?, Boolean>() {
    private val prefs: Prefs = Prefs(mContext)
    private var realImage: Bitmap? = null
    private var mProgressDialog: ProgressDialog? = null
    private var image: String?
    private val imageStringInterface: ImageSavedInterface
    private var isrotating: Boolean
    fun getRealImage(): Bitmap? {
        return realImage
    }

    fun setRealImage(realImage: Bitmap?) {
        this.realImage = realImage
    }

    protected override fun doInBackground(vararg params: Void?): Boolean {
        try {
            // The old file is removed only once the new image is saved, so a failed save keeps it.
            val saved = PictureTools.saveImageLowerQuality(selectedImage, mContext, resizeit, isrotating)
            if (!TextUtils.isEmpty(image)) {
                try {
                    val fileold = File(image)
                    if (fileold.exists()) {
                        fileold.delete()
                    }
                } catch (e: Exception) {
                    // A failed delete is only logged; the new save still runs.
                    Log.e("File delete error", e.toString())
                }
            }
            image = saved
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the string is reset and false is returned, so the callback is never
            // called.
            image = ""
        }
        return false
    }

    override fun onPostExecute(result: Boolean) {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
        if (result) {
            imageStringInterface.onSavedImage(image!!)
            // The camera copy is removed once the image has been saved; a failed save keeps it and
            // its reference. cameraPic is cleared whether or not the delete throws.
            try {
                mContext.contentResolver.delete(selectedImage, null, null)
                Log.e("RecipeFilesDirectory/", " Camera image uri deleted sucessfully")
                prefs.cameraPic = ""
            } catch (e: Exception) {
                e.printStackTrace()
                prefs.cameraPic = ""
            }
        }
    }

    /**
     * The dialog is shown at construction, so the task must be created with a context that can
     * show UI. If the dialog cannot be created or shown, only a log entry is left.
     */
    init {
        image = imagefile
        imageStringInterface = imageSavedInterface
        isrotating = rotating
        try {
            mProgressDialog = ProgressDialog(mContext)
            mProgressDialog!!.setMessage("Saving image please wait !")
            mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.show()
        } catch (e: Exception) {
            Log.e("Saving image failed", " $e")
        }
    }
}
