/*
 * Shows a contact screen whose send button packs the typed subject (with the app name appended)
 * and the message into an ACTION_SEND intent. The intent is addressed to SettingsApp.contactMail
 * and handed to whatever mail app is installed. onCreate must pick the color theme before
 * inflating the binding, because a theme set after setContentView would not style the views
 * already created. The toolbar's home arrow closes the activity, and both menu callbacks print and
 * swallow exceptions.
 */
package recipes.recipesbookkochbuch.com.contactus

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.material.button.MaterialButton

import es.dmoral.toasty.Toasty

import recipes.recipesbookkochbuch.com.interfaces.Constants
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.SettingsApp
import recipes.recipesbookkochbuch.com.recipes.databinding.ContactBinding
import recipes.recipesbookkochbuch.com.util.DayNightTools
import recipes.recipesbookkochbuch.com.util.Preferences

class Contact : AppCompatActivity(), Constants {
    var btnSend: MaterialButton? = null
    var edtSubject: EditText? = null
    var edtMessage: EditText? = null
    var toolbar: Toolbar? = null
    /**
     * Holds a single recipient. EXTRA_EMAIL expects a String array, so the address is wrapped
     * rather than passed alone. It is assigned in onCreate before any click can read it.
     */
    lateinit var email: Array<String>
    var subject: String? = null
    var message: String? = null
    private var mIsBackgroundWhite = false
    private var dayNightTools: DayNightTools? = null
    private var actionBar: ActionBar? = null
    private var menu: Menu? = null
    private lateinit var binding: ContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dayNightTools = DayNightTools(this)
        // The saved color theme is applied only outside night mode; when night mode is active, the
        // activity keeps the theme it already has.
        if (!dayNightTools!!.NightModeActive()) {
            setColorTheme()
        }
        binding = ContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        actionBar = supportActionBar
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.setIcon(R.drawable.alert_icon)
        actionBar!!.title = resources.getString(R.string.contact_us)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        email = arrayOf(SettingsApp.contactMail)

        edtSubject = findViewById<EditText>(R.id.edtSubject)
        edtMessage = findViewById<EditText>(R.id.edtMessage)

        binding.btnSend.setOnClickListener(View.OnClickListener {
            val s1: String = edtSubject!!.text.toString()
            // A space and the app name are appended, so typing Bug gives Bug followed by a space
            // and the app name. An empty field yields just the space and the app name.
            subject = s1 + " ${resources.getString(R.string.app_name)}"
            message = edtMessage!!.text.toString()

            /*ACTION_SEND action to launch an email client installed on your Android device. */
            val mIntent = Intent(Intent.ACTION_SEND)
            mIntent.apply {
                putExtra(Intent.EXTRA_EMAIL, email)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                type = "plain/text"
                putExtra(Intent.EXTRA_TEXT, message)
                // Inside apply, startActivity still resolves to the activity. If no app handles
                // ACTION_SEND for this type, the user is told so instead of the screen crashing.
                try {
                    startActivity(mIntent)
                } catch (e: ActivityNotFoundException) {
                    Toasty.error(this@Contact, R.string.contact_no_app, Toast.LENGTH_LONG).show()
                }
            }
        })

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is stored in a field. If the superclass throws, the exception is printed and
        // true is returned so the menu is still displayed.
        this.menu = menu
        return try {
            super.onCreateOptionsMenu(menu)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return try {
            // The home arrow finishes the activity, but the superclass handler still runs and its
            // result is returned. On an exception, false is returned, which tells the framework
            // the item was not handled.
            if (item.itemId == android.R.id.home) {
                finish()
            }
            super.onOptionsItemSelected(item)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    private fun setColorTheme() {
        // The preference index selects one of 21 styles, numbered 0 through 20. Any other value
        // matches no branch and leaves the current theme unchanged.
        val index = Preferences.getSettingsFromPreferences(this, "COLOR_THEME")
        mIsBackgroundWhite = Preferences.getSettingsFromPreferences(this, "IS_BACKGROUND_WHITE", true)

        when (index) {
            0 -> setTheme(R.style.DeeppinkTheme)
            1 -> setTheme(R.style.PinkTheme)
            2 -> setTheme(R.style.IndigoTheme)
            3 -> setTheme(R.style.PurpleTheme)
            4 -> setTheme(R.style.DeepPurpleTheme)
            5 -> setTheme(R.style.RedTheme)
            6 -> setTheme(R.style.BlueTheme)
            7 -> setTheme(R.style.LightBlueTheme)
            8 -> setTheme(R.style.CyanTheme)
            9 -> setTheme(R.style.TealTheme)
            10 -> setTheme(R.style.GreenTheme)
            11 -> setTheme(R.style.LightGreenTheme)
            12 -> setTheme(R.style.LimeTheme)
            13 -> setTheme(R.style.YellowTheme)
            14 -> setTheme(R.style.AmberTheme)
            15 -> setTheme(R.style.OrangeTheme)
            16 -> setTheme(R.style.DeepOrangeTheme)
            17 -> setTheme(R.style.BrownTheme)
            18 -> setTheme(R.style.GreyTheme)
            19 -> setTheme(R.style.BlueGreyTheme)
            20 -> setTheme(R.style.BlackWhiteTheme)
        }
    }
}
