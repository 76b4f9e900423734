/*
 * Shows simple dialogs: an OK-only alert with a centered message, with or without a callback, and
 * a non-cancelable progress dialog. The progress dialog starts a background thread that waits ten
 * minutes. If the dialog is still showing then, the thread dismisses it and posts a server-error
 * alert to the UI thread. A null context or activity makes each method return without showing
 * anything.
 */
package recipes.recipesbookkochbuch.com.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import recipes.recipesbookkochbuch.com.recipes.R

object UtilitiesTest {
    /**
     * 10 * 60 * 1000 = 600000 ms.
     */
    private const val SERVER_TIMEOUT_MS = 10 * 60 * 1000L //10 минут

    interface IYesNoCallback {
        fun onYes()
    }

    /**
     * The listener runs only when OK is tapped, not when the dialog is closed any other way.
     */
    fun showOkDialog(context: Context?, string: String?, listener: IYesNoCallback?) {
        context ?: return
        val builder = AlertDialog.Builder(context)
            .setPositiveButton(
                context.resources.getString(R.string.common_dialog_ok)
            ) {dialog: DialogInterface, which: Int ->
                listener?.onYes()
            }
        val view = TextView(context).apply {
            text = string
            gravity = Gravity.CENTER_HORIZONTAL
            // A float textSize is in sp units.
            textSize = 20f
            setPadding(10, 30, 10, 30)
        }
        builder.setView(view)
        builder.show()
    }


    fun startProgressDialog(activity: Activity?): ProgressDialog? {
        activity ?: return null
        return ProgressDialog(activity).apply {
            progress = 0
            setMessage(activity.resources.getString(R.string.common_progress_message))
            setCancelable(false)
            show()
            val progressDialog = this

            // If the thread is interrupted, the sleep ends early and execution still falls through
            // to the isShowing check below.
            Thread {
                try {
                    Thread.sleep(SERVER_TIMEOUT_MS)
                } catch (e: InterruptedException) {

                }
                // This skips the error alert when the caller has already dismissed the dialog
                // before the timeout.
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                    activity.runOnUiThread {
                        showOkDialog(activity, activity.resources.getString(R.string.common_server_error))
                    }
                }
            }.start()

        }
    }

    /**
     * The layout matches the callback overload, but here OK only closes the dialog.
     */
    fun showOkDialog(context: Context?, string: String?) {
        context ?: return
        val builder = AlertDialog.Builder(context)
            .setPositiveButton(
                context.resources.getString(R.string.common_dialog_ok), null)
        val view = TextView(context).apply {
            text = string
            gravity = Gravity.CENTER_HORIZONTAL
            textSize = 20f
            setPadding(10, 30, 10, 30)
        }
        builder.setView(view)
        builder.show()
    }

}
