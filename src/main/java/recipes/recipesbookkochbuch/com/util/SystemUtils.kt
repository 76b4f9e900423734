/*
 * Helpers that act through an Activity; shareApp sends text to whichever app the user picks from
 * the system chooser.
 */
package recipes.recipesbookkochbuch.com.util

import android.app.Activity
import android.content.Intent

import recipes.recipesbookkochbuch.com.recipes.R

object SystemUtils {

    /**
     * Shares the message followed by the app's store link through a chooser.
     */
    @JvmStatic
    fun shareApp(activity: Activity, message: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.share_subject))
        // The link is built from packageName, so it follows the installed package rather than a
        // fixed id.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            message + " https://play.google.com/store/apps/details?id=" + activity.packageName
        )
        activity.startActivity(Intent.createChooser(sendIntent, activity.resources.getString(R.string.share_via)))
    }
}
