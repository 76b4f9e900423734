/*
 * Shows the app's settings screen from R.xml.settings inside SetPreferenceActivity and reacts to
 * changes in the settings. onCreatePreferences inflates the XML, makes the activity's toolbar the
 * action bar, looks up the preferences by key into fields, shows the stored user picture as an
 * icon and opens PrivacyActivity when the privacy link is tapped. Between onResume and onPause the
 * fragment listens for shared-preference changes and then updates list summaries, the category
 * summary, the night mode, the user picture and the stored username. A picked ringtone comes back
 * through onActivityResult, and the companion reads a stored purchase flag.
 */
package recipes.recipesbookkochbuch.com.recipes.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat

import java.io.File
import java.io.FileNotFoundException

import kotlin.jvm.JvmStatic

import recipes.recipesbookkochbuch.com.recipes.Application
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.SetPreferenceActivity
import recipes.recipesbookkochbuch.com.recipes.privacy.PrivacyActivity
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs
import recipes.recipesbookkochbuch.com.util.Log
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.SharedPref

/**
 * The change listener is registered only while the fragment is resumed, so changes made while it
 * is paused are not reacted to here.
 */
class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    // Auswahl der Farbe
    var activate_colors: CheckBoxPreference? = null

    // 24 Std Format
    var alarm_24hour: CheckBoxPreference? = null

    // Uhrzeit automatisch
    var activate_show_time: CheckBoxPreference? = null

    // Einteilung oder Auswahl nach Bezeichnung
    var activate_categories_start: CheckBoxPreference? = null

    // Anfangsbuchstabe groß
    var activate_first_letter_capital: CheckBoxPreference? = null

    // AutoLink
    var activate_auto_link: CheckBoxPreference? = null

    var activate_font_pref: CheckBoxPreference? = null

    // SmsSave
    var smssave_pref: CheckBoxPreference? = null
    var smsnotification_pref: CheckBoxPreference? = null

    // Datum aktualisieren
    var updatedate_pref: CheckBoxPreference? = null

    // SmsSave key
    var smssave_keyword: EditTextPreference? = null
    /**
     * This is assigned with !! in onCreatePreferences, so the settings XML must contain a
     * "privacy_link" preference or creation fails with a NullPointerException.
     */
    private lateinit var privacy_link: Preference

    // Username
    var key_username: EditTextPreference? = null

    // password
    var app_password: EditTextPreference? = null

    var smssavenote: PreferenceCategory? = null
    var rateapp: Preference? = null
    var moreapps: Preference? = null
    var backup_pref: Preference? = null
    var purchase: Preference? = null
    var image_pref: Preference? = null

    // Password image key
    var password_picturekey: Preference? = null

    // Userdata image key
    var key_userpicture: Preference? = null

    // Fontsize
    var fontsize_pref: Preference? = null

    // Klingelton
    var ringtone_pref: Preference? = null
    var appshortcut_pref: Preference? = null
    /**
     * Its summary is set to Application.categoryName when the "key_category" value changes.
     */
    var key_category: Preference? = null
    var dialog: AlertDialog? = null
    var picture: String? = null

    // Kategorien Array
    lateinit var categories: Array<String>

    // Vibrieren
    var vibrate_pref: CheckBoxPreference? = null

    // Day Night
    var activate_daynight_pref: SwitchPreferenceCompat? = null

    // Bitmap
    var bitmap: Bitmap? = null

    /**
     * Its edit dialog shows its text in white, which is set each time the dialog's EditText is
     * bound.
     */
    var currency_sign: EditTextPreference? = null
    private var toolbar: Toolbar? = null
    /**
     * This is replaced by a new SharedPref each time getuserimage runs.
     */
    private var sharedPref: SharedPref? = null
    private var prefs: Prefs? = null
    /**
     * setPreferencesFromResource must run first, because each findPreference below searches the
     * hierarchy it inflates; s is the root key passed on to it.
     */
    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        setPreferencesFromResource(R.xml.settings, s)
        // If the host is another activity type, the cast throws ClassCastException; a null
        // activity fails at the !! below.
        val setPreferenceActivity = activity as SetPreferenceActivity?
        sharedPref = SharedPref(setPreferenceActivity!!)
        toolbar = setPreferenceActivity.findViewById(R.id.toolbar)
        // The toolbar is looked up by R.id.toolbar in the activity's layout and may be null if
        // that layout lacks it.
        setPreferenceActivity.setSupportActionBar(toolbar)
        prefs = Prefs(requireActivity())
        // findPreference returns null for a missing key, and the nullable cast keeps that null but
        // throws if the preference has a different type.
        activate_daynight_pref = this.findPreference("activate_daynight_pref") as SwitchPreferenceCompat?
        currency_sign = this.findPreference("currencySymbol") as EditTextPreference?
        if (currency_sign != null) {
            currency_sign!!.setOnBindEditTextListener { editText ->
                editText.setTextColor(
                        resources.getColor(
                                R.color.white))
            }
        }


        // Privacy link
        privacy_link = this.findPreference<Preference>("privacy_link")!!
        smssavenote = this.findPreference("smssavenote") as PreferenceCategory?
        key_category = this.findPreference("key_category") as Preference?

        // SMS save
        smssave_pref = this.findPreference("smssave_pref") as CheckBoxPreference?

        // SMS Notification
        smsnotification_pref = this.findPreference("smsnotification_pref") as CheckBoxPreference?

        // Update Date
        updatedate_pref = this.findPreference("updatedate_pref") as CheckBoxPreference?

        // SMS save Keyword
        smssave_keyword = this.findPreference("smssave_keyword") as EditTextPreference?

        // Start Settings
        activate_categories_start = this.findPreference("activate_categories_start") as CheckBoxPreference?

        // Activate first letters capital
        activate_first_letter_capital = this.findPreference("activate_first_letter_capital") as CheckBoxPreference?

        // Activate show time
        activate_show_time = this.findPreference("activate_show_time") as CheckBoxPreference?

        // Activate Auto Link
        activate_auto_link = this.findPreference("activate_auto_link") as CheckBoxPreference?

        // App password
        app_password = this.findPreference("app_password") as EditTextPreference?

        // Username
        key_username = this.findPreference("key_username") as EditTextPreference?

        // Rate app
        rateapp = this.findPreference("rateit_pref") as Preference?

        // More apps
        moreapps = this.findPreference("getmore_pref") as Preference?

        // Backup
        backup_pref = this.findPreference("backup_pref") as Preference?

        // Purchase
        purchase = this.findPreference("purchase") as Preference?

        // Image storage
        image_pref = this.findPreference("image_pref") as Preference?

        // App Shortcut prefs
        appshortcut_pref = this.findPreference("appshortcut_pref") as Preference?

        // Password Image key
        password_picturekey = this.findPreference("password_picturekey") as Preference?

        // User picture key
        key_userpicture = this.findPreference("key_userpicture") as Preference?

        // Fontsize prefs
        fontsize_pref = this.findPreference("fontsize_pref") as Preference?

        // Category
        key_category = findPreference("key_category") as Preference?

        getuserimage()

        // 24h format
        alarm_24hour = this.findPreference("alarm_24hour") as CheckBoxPreference?

        // Activate font preferences
        activate_font_pref = this.findPreference("activate_font_pref") as CheckBoxPreference?

        // Vibrieren prefs
        vibrate_pref = this.findPreference("vibrate_pref") as CheckBoxPreference?

        // Klingelton prefs
        ringtone_pref = this.findPreference("ringtone_pref") as Preference?

        // Farbe prefs
        activate_colors = this.findPreference("activate_colors") as CheckBoxPreference?

        privacy_link.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The intent is explicit, so it opens only PrivacyActivity; returning true marks the
            // click as handled.
            val privacy = Intent()
            privacy.setClass(requireActivity(), PrivacyActivity::class.java)
            startActivity(privacy)
            true
        }
    }

    /**
     * Clears any views already inside the container, so only this fragment's view is left in it;
     * the container!! throws if the fragment is created without a parent container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        container!!.removeAllViews()
        return rootView
    }

    /**
     * The title and the back arrow are set in separate try blocks, so a null toolbar skips both
     * without an error. Tapping the arrow finishes the whole host activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            toolbar!!.title = resources.getString(R.string.settings)
        } catch (e: NullPointerException) {
        }
        try {
            toolbar!!.navigationIcon = ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_action_back)
            toolbar!!.setNavigationOnClickListener { requireActivity().finish() }
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Request code 5 is handled as a ringtone picker result; when the result is RESULT_OK with no
     * intent, data!! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Handle picked ringtone
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            val uri = data!!.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            // A null picked URI, as for a silent choice, leaves the earlier Application.ringtone
            // value in place.
            if (uri != null) {
                Log.e("Ringtoneuri is", " $uri")
                Application.ringtone = uri.toString()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Registering here and unregistering in onPause pairs the listener with the visible lifecycle;
     * the safe call skips registration when the screen has no SharedPreferences.
     */
    override fun onResume() {
        super.onResume()

        // Set up a listener whenever a key changes
        preferenceScreen
                .sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        updatePreferences()
    }

    override fun onPause() {
        super.onPause()

        // Unregister the listener whenever a key changes
        preferenceScreen
                .sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Each change first refreshes a list summary, then runs the branches that match its key. A
     * null key, which newer Android versions pass after clear(), throws at key!!.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        updatePreference(key!!)
        // A null Application.categoryName throws at !!, and an empty one leaves the old summary.
        if (key == "key_category") if (!Application.categoryName!!.isEmpty()) {
            key_category!!.summary = Application.categoryName
        }
        // When checked, night mode is forced. When unchecked, Android 9 (API 28) and older use
        // MODE_NIGHT_AUTO_BATTERY and newer versions follow the system setting. For example,
        // unchecking on Android 9 lets battery saver choose the theme.
        if (key == "activate_daynight_pref") {
            if (activate_daynight_pref!!.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        }
        // Reloads the icon so a newly stored picture path shows without reopening the screen.
        if (key == "key_userpicture") getuserimage()
        if (key == "activate_font_pref") {
        }
        if (key == "key_username") {
            sharedPref!!.setUserName(key_username!!.text)
        }
    }


    /**
     * Only a ListPreference gets a summary, its entry, which is the shown label of the chosen
     * value, not the stored value. Other types and unknown keys, where findPreference gives null,
     * are left unchanged.
     */
    private fun updatePreference(key: String) {
        val preference = findPreference<Preference>(key)
        if (preference is ListPreference) {
            preference.summary = preference.entry
        }
    }

    /**
     * Decodes the image in two passes so that large images are loaded at a reduced size; a missing
     * content URI throws FileNotFoundException from openInputStream.
     */
    @Throws(FileNotFoundException::class)
    private fun decodeUri(selectedImage: Uri): Bitmap? {
        // Decode image size
        val o = BitmapFactory.Options()
        // In this pass decodeStream returns no bitmap and only fills outWidth and outHeight.
        o.inJustDecodeBounds = true
        BitmapFactory.decodeStream(requireActivity().contentResolver.openInputStream(selectedImage), null, o)

        // The new size we want to scale to
        val REQUIRED_SIZE = 800

        // Find the correct scale value. It should be the power of 2.
        var width_tmp = o.outWidth
        var height_tmp = o.outHeight
        var scale = 1
        while (true) {
            // Both sides are halved until halving once more would take either side below 800. For
            // example, 3264x2448 becomes 1632x1224 with scale 2, then stops because 816x612 would
            // fall below 800. An image under 1600 pixels on either side keeps scale 1.
            if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                break
            }
            width_tmp /= 2
            height_tmp /= 2
            scale *= 2
        }

        // Decode with inSampleSize
        val o2 = BitmapFactory.Options()
        // The sample size is always a power of two, so the decoder keeps one pixel in every scale
        // along each side.
        o2.inSampleSize = scale
        return BitmapFactory.decodeStream(requireActivity().contentResolver.openInputStream(selectedImage), null, o2)
    }


    /**
     * Reads the stored picture path and, if the path is non-empty and the file exists, decodes it
     * at full size and sets it as the icon of key_userpicture. A null stored path throws at !!.
     * Because key_userpicture is dereferenced with !!, onCreatePreferences must look it up before
     * calling this.
     */
    fun getuserimage() {
        sharedPref = SharedPref(requireActivity())
        val uri_enter: String = sharedPref!!.getUserImage()!!
        if (uri_enter.length > 0) {
            val file = File(sharedPref!!.getUserImage()!!)

            if (file.exists()) {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                android.util.Log.e("Bitmap uri: ", file.toString())
                val drawable = BitmapDrawable(resources, bitmap)
                key_userpicture!!.icon = drawable
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first grant result is checked, and an empty result array counts as not granted.
        if (requestCode == REQUEST_SMS) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant is only logged here; no other step follows it.
                Log.e("Permission", "granted")
            }
        }
    }

    private fun updatePreferences() {
    }

    /**
     * The request and result codes are private, while TAG, avatarURI and SHOW_DIALOG can be
     * reached from outside the class.
     */
    companion object {
        const val TAG = "fragment_settingsprefs"
        private const val REQUEST_SMS = 11
        private const val RESULT_LOAD_IMAGE = 1
        private const val RESULT_LOAD_PASSWORD_IMAGE = 11
        private const val RESULT_LOAD_USER_IMAGE = 12
        /**
         * This is the key in the default SharedPreferences under which the purchase flag is
         * stored.
         */
        private const val PRODUCT_ID_BOUGHT = "item_1_bought"
        var avatarURI: Uri? = null
        var SHOW_DIALOG = "show_dialog"
        @JvmStatic
        fun getIsPurchased(c: Context): Boolean {
            val prefs = PreferenceManager.getDefaultSharedPreferences(c)
            return prefs.getBoolean(PRODUCT_ID_BOUGHT, false)
        }
    }
}
