package recipes.recipesbookkochbuch.com.permissions

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permissions {

    val PERMISSIONS = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE")
    val PERMISSIONSLOCATION = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION")
    val PERMISSIONSLOCATIONANDWIFI = arrayOf(
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.CHANGE_WIFI_STATE",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION")
    var PERMISSIONSCAMERA = arrayOf(
        "android.permission.CAMERA"
    )
    var PERMISSIONSCAMERAANDWRITE = arrayOf(
        "android.permission.CAMERA",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    val PERMISSIONSNOTIFICATION =  arrayOf(
        "android.permission.POST_NOTIFICATIONS"
    )
    var PERMISSIONSCONTACT = arrayOf(
        "android.permission.READ_CONTACTS"
    )

    var PERMISSIONSAUDIO = arrayOf(
        "android.permission.RECORD_AUDIO"
    )

    var PERMISSIONSAUDIOANDWRITE = arrayOf(
        "android.permission.RECORD_AUDIO",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )


    fun canWrite(context: Context?): Boolean {
        // On R and later this returns true without reading the context; below R a null context
        // throws at the !! before any permission check runs.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun writePermissionoverR(context: Context?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else
            false
    }
    fun checkExactAlarm(mContext: Context, mActivity: Activity) {
        // Exact-alarm access can only be revoked from API 31 (S), so older devices skip this check
        // entirely.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.S) {
            val alarmManager =
                mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val packageName = mActivity.packageName
            if (!alarmManager.canScheduleExactAlarms()) {

                // This opens the system screen for this package only when exact alarms are
                // currently disallowed.
                val intent =
                    Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:$packageName"))
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * Returns true below API 23, when context is null, or when no permissions are passed. A null
     * entry in permissions throws at the !!, and the check stops at the first permission that is
     * not granted.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        if (Build.VERSION.SDK_INT >= 23 && context != null) {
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
