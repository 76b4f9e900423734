/*
 * Groups Android runtime permissions into arrays and provides checks that callers run before
 * requesting or using them. Callers pass the arrays as a whole, for example spread into
 * hasPermissions as varargs. The checks branch on the device API level: storage writes count as
 * allowed from Android 11 (R), and runtime checks are skipped below Android 6 (M). checkExactAlarm
 * returns nothing and may open a system settings screen, so it needs a context that can start
 * activities.
 */
package recipes.recipesbookkochbuch.com.permissions

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permissions {

    val PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)
    val PERMISSIONSLOCATION = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
    val PERMISSIONSLOCATIONANDWIFI = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
    var PERMISSIONSCAMERA = arrayOf(
        Manifest.permission.CAMERA
    )
    var PERMISSIONSCAMERAANDWRITE = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val PERMISSIONSNOTIFICATION =  arrayOf(
        Manifest.permission.POST_NOTIFICATIONS
    )
    var PERMISSIONSCONTACT = arrayOf(
        Manifest.permission.READ_CONTACTS
    )

    var PERMISSIONSAUDIO = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    var PERMISSIONSAUDIOANDWRITE = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )


    /**
     * Returns true on API 30 (R) and above without asking the system. Below that it checks
     * WRITE_EXTERNAL_STORAGE. Because || short-circuits, a null context is tolerated only on API
     * 30 and above; below that the !! throws.
     */
    fun canWrite(context: Context?): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True exactly when the device runs API 30 (R) or later, whatever permissions are granted.
     */
    fun writePermissionoverR(context: Context?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else
            false
    }
    /**
     * From API 31 (S), if AlarmManager reports that exact alarms are not allowed, it sends the
     * user to the system page where they can be enabled. Below S, or when exact alarms are already
     * allowed, it does nothing.
     */
    fun checkExactAlarm(mContext: Context, mActivity: Activity) {
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.S) {
            val alarmManager =
                mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val packageName = mActivity.packageName
            if (!alarmManager.canScheduleExactAlarms()) {

                // The "package:<name>" Uri opens the settings page for this app rather than a
                // general list.
                val intent =
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:$packageName"))
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted, and true only if all are granted.
     * Below API 23 (M), or with a null context, no check runs and the result is true; an empty
     * list also gives true. Example: for PERMISSIONSLOCATION with coarse granted and fine denied,
     * the loop returns false on the second entry. A null entry throws at the !!.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }
}
