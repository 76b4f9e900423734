/*
 * Sets up app-wide state when the process starts and gives typed accessors over the default
 * SharedPreferences. onCreate loads defaults from the settings XML and stores the preferences
 * object in the companion's sp. It then starts the Mobile Ads SDK, creates an AppOpenManager only
 * when Prefs reports no purchase, and picks the night mode. Every companion property goes through
 * sp with !!, so none may be used before onCreate has assigned it. Setters use apply(), which
 * updates the in-memory values at once and writes to disk in the background.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.MobileAds
import recipes.recipesbookkochbuch.admobstuff.AppOpenManager
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

class Application  : MultiDexApplication() {

    /**
     * Stays null when Prefs reports a purchase, because onCreate then skips creating it.
     */
    private var appOpenManager: AppOpenManager? = null
    private var prefs: Prefs? = null
    /**
     * Set to applicationContext in onCreate and read by resourcesStatic.
     */
    private var context: Context? = null
    /**
     * The key constants name entries in the default SharedPreferences. Each property below reads
     * one key and returns its fixed default when the key is absent.
     */
    companion object {
        const val IS_DAY_NIGHT_ACTIVE = "activate_daynight"
        const val IS_DAY_NIGHT_AUTOMATIC_ACTIVE = "activate_automaticdaynight"
        const val TIME_FORMAT = "time_format"
        const val AUTOLINK_ACTIVE = "activate_auto_link"
        const val FONT_ACTIVE = "activate_font_pref"
        const val COLORS_ACTIVATED = "activate_colors"
        const val VIBRATE_PREF = "vibrate_pref"
        const val RINGTONE_PREF = "ringtone_pref"
        const val CATEGORIES_ONSTARTUP = "activate_categories_start"
        const val GET_CURRENCY_SYMBOL = "currencySymbol"
        const val GET_AUTOLINKCOLOR = "cpnautolinkcolor"
        const val GET_CAATEGORYTITLECOLOR = "cpncategorytitlecolor"
        const val GET_TITLECOLOR = "cpns"
        const val GET_CONTENTCOLOR = "cpncontent"

        const val GET_DATECOLOR = "cpndate"
        const val ALARM_24HOUR = "alarm_24hour"

        const val UPDATE_DATE_NOTEEDIT = "updatedate_pref"
        const val PASSWORD_PICTURE = "password_picturekey"

        const val DEFAULT_FILTERKEYWORD = "default_filterkeyword"
        const val DEFAULT_SORT = "default_sort"
        const val DEFAULT_SORT_CATEGORY = "default_sort_category"
        const val SMSTOMAIL_KEYWORD = "smstomail_keyword"
        const val STARTAPP_RINGTONE = "startapp_ringtone"
        const val STARTAPP_KEYWORD = "startapp_keyword"
        const val FONT_SIZE= "font_size"
        const val SMS_NOTIFY = "smsnotification_pref"
        const val SMS_CONFIRM_TEXT = "confirm_sms_text"
        const val SMS_CONFIRM_KEYWORD = "confirm_sms_keyword"
        const val CATEGORY_NAME= "category_name"
        const val CATEGORY_ID= "category_id"

        const val SHOW_TIME_AFTER_DATE = "activate_show_time"
        const val DEFAULT_DATE_FORMAT = "3"

        const val FIRST_LETTER_CAPITAL= "activate_first_letter_capital"
        /**
         * Kept as a string because fontSize stores the size as text; it parses to 18.0f.
         */
        const val DEFAULT_FONT_SIZE= "18"
        /**
         * Assigned in Application.onCreate. Every accessor below uses it with !!, so access before
         * that point throws NullPointerException.
         */
        var sp: SharedPreferences? = null

        /**
         * Returns the euro sign when no symbol has been saved.
         */
        @JvmStatic var getCurrencySymbol: String?
            get() = sp!!.getString(GET_CURRENCY_SYMBOL, "\u20AC")
            set (symbol){ sp!!.edit().putString(GET_CURRENCY_SYMBOL, symbol).apply()}

        var isDayNightActive:Boolean
            get() = sp!!.getBoolean(IS_DAY_NIGHT_ACTIVE, false)
            set (activate){ sp!!.edit().putBoolean(IS_DAY_NIGHT_ACTIVE, activate).apply()}

        var isDayNightAutomaticActive:Boolean
        get() = sp!!.getBoolean(IS_DAY_NIGHT_AUTOMATIC_ACTIVE, false)
        set (activateauto){ sp!!.edit().putBoolean(IS_DAY_NIGHT_AUTOMATIC_ACTIVE, activateauto).apply()}



        @JvmStatic val showTimeAfterDate: Boolean
        get() = sp!!.getBoolean(SHOW_TIME_AFTER_DATE, false)

        val categoriesOnStart: Boolean
        get() = sp!!.getBoolean(CATEGORIES_ONSTARTUP, false)

        val activatedColors:Boolean
            get() = sp!!.getBoolean(COLORS_ACTIVATED, false)

        val fontActive:Boolean
            get() = sp!!.getBoolean(FONT_ACTIVE, false)

        val autoLinkActive:Boolean
            get() = sp!!.getBoolean(AUTOLINK_ACTIVE, true)

        @JvmStatic val alarm24:Boolean
        get() = sp!!.getBoolean(ALARM_24HOUR, true)

        /**
         * Returns the system's default notification sound URI, as a string, when no ringtone is
         * stored.
         */
        var ringtone: String?
            get() = sp!!.getString(RINGTONE_PREF, Settings.System.DEFAULT_NOTIFICATION_URI.toString())
            set(string){sp!!.edit().putString(RINGTONE_PREF, string).apply()}


        val isVibrate:Boolean
            get() = sp!!.getBoolean(VIBRATE_PREF, true)

        var isUpdateDateByNoteEdit:Boolean
            get() = sp!!.getBoolean(UPDATE_DATE_NOTEEDIT, false)
            set(isUpdateDateByNoteEdit){sp!!.edit().putBoolean(UPDATE_DATE_NOTEEDIT, isUpdateDateByNoteEdit).apply()}

        var passwordPicture: String?
            get() = sp!!.getString(PASSWORD_PICTURE, "")
            set(string){sp!!.edit().putString(PASSWORD_PICTURE, string).apply()}

        val defaultFilterkeyword: String?
            get() = sp!!.getString(DEFAULT_FILTERKEYWORD, "")

        val smsConfirmKeyword: String?
            get() = sp!!.getString(SMS_CONFIRM_KEYWORD, "")

        val smsConfirmText: String?
            get() = sp!!.getString(SMS_CONFIRM_TEXT, "")

        val smstomailKeyword: String?
            get() = sp!!.getString(SMSTOMAIL_KEYWORD, "")

        val startappRingtone: String?
            get() = sp!!.getString(STARTAPP_RINGTONE, "")

        val startappKeyword: String?
            get() = sp!!.getString(STARTAPP_KEYWORD, "")

        var defaultSort:Int
            get() = sp!!.getInt( DEFAULT_SORT, 1)
            set(id){sp!!.edit().putInt( DEFAULT_SORT, id).apply()}

        var defaultSortCategory:Int
            get() = sp!!.getInt( DEFAULT_SORT_CATEGORY, 1)
            set(id){sp!!.edit().putInt( DEFAULT_SORT_CATEGORY, id).apply()}




        val is24Hours: Boolean
            get() {
                return sp!!.getBoolean(TIME_FORMAT, false)
            }
        /**
         * The size is stored as a string and parsed on every read: the default "18" yields 18.0f,
         * while a stored non-numeric value makes toFloat throw. The setter ignores zero or
         * negative sizes, so fontSize = 0f keeps the previous value, and 16f is saved as "16.0".
         */
        var fontSize: Float
            get() {
                val sizeString = sp!!.getString(FONT_SIZE,DEFAULT_FONT_SIZE )
                return sizeString!!.toFloat()
            }
            set(size) {
                if (size > 0) {
                    sp!!.edit().putString(FONT_SIZE, size.toString()).apply()
                }
            }
        var categoryName: String?
            get() = sp!!.getString(CATEGORY_NAME, "")
            set(string){sp!!.edit().putString(CATEGORY_NAME, string).apply()}

        /**
         * Returns 0 when no category has been saved.
         */
        var categoryID:Long
            get() = sp!!.getLong(CATEGORY_ID, 0)
            set(id){sp!!.edit().putLong(CATEGORY_ID, id).apply()}


        /**
         * The four colour getters return 0 when no colour has been picked.
         */
        val categoryTitleColor: Int get() {return sp!!.getInt(GET_CAATEGORYTITLECOLOR, 0) }
        val titleColor: Int get() {return sp!!.getInt(GET_TITLECOLOR, 0) }
        val contentColor: Int get() {return sp!!.getInt(GET_CONTENTCOLOR, 0) }
        val dateColor: Int get() {return sp!!.getInt(GET_DATECOLOR, 0) }



    }
    /**
     * The order matters: defaults are registered and sp is assigned before Prefs, the ads setup or
     * any companion property can run.
     */
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // With readAgain false, defaults from the XML are applied only once, so later user choices
        // are not overwritten on each start.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false)
        sp = PreferenceManager.getDefaultSharedPreferences(this)
        prefs = Prefs(this)
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}
        if (!prefs!!.isPurchased){
            Log.e("Recipies", " Application App open Ads loaded")
            appOpenManager = AppOpenManager(this)
        }
        // Night is forced when the stored flag is set. Otherwise, up to API 28 (P) the theme
        // follows battery saver, and from API 29 it follows the system dark setting.
        if (prefs!!.nightDayMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

     /**
      * Reads context with !!, so it works only after onCreate has run on this instance.
      */
     val resourcesStatic: Resources
        get() {

            return context!!.resources

        }
}
