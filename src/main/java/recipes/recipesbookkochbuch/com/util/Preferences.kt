package recipes.recipesbookkochbuch.com.util

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Reads display settings from the default shared preferences. A key that was never written gives
 * the default: COLOR_THEME 0, and for the boolean forms the given default.
 */
object Preferences {

    @JvmStatic
    fun getSettingsFromPreferences(context: Context?, key: String): Int {
        return PreferenceManager.getDefaultSharedPreferences(context!!).getInt(key, 0)
    }

    /**
     * The int form stores 1 for true; the default is 1 or 0.
     */
    @JvmStatic
    fun getSettingsFromPreferences(context: Context?, key: String, defaultValue: Int): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context!!).getInt(key, defaultValue) == 1
    }

    @JvmStatic
    fun getSettingsFromPreferences(context: Context?, key: String, defaultValue: Boolean): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context!!).getBoolean(key, defaultValue)
    }
}
