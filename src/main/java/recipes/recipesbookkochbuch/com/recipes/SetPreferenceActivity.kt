/*
 * Hosts the settings screen. It applies a colour theme taken from stored preferences, inflates the
 * toolbar layout, and puts a SettingsFragment into content_frame. The colour theme is set only
 * when DayNightTools reports that night mode is off. That happens before setContentView, so the
 * inflated views pick the theme up. The toolbar's home button closes the screen.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import recipes.recipesbookkochbuch.com.interfaces.Constants
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivitySettingsToolbarBinding
import recipes.recipesbookkochbuch.com.recipes.fragments.SettingsFragment
import recipes.recipesbookkochbuch.com.util.DayNightTools
import recipes.recipesbookkochbuch.com.util.Preferences

class SetPreferenceActivity : AppCompatActivity(), Constants {

    // Declaring a mutable private field
     private  var binding: ActivitySettingsToolbarBinding? = null

    private var mIsBackgroundWhite = false
    private lateinit var dayNightTools: DayNightTools

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dayNightTools = DayNightTools(this)
        // setTheme must run before the layout is inflated; views inflated earlier keep the
        // previous theme.
        if (dayNightTools.NightModeActive() == false) setColorTheme()
        // Inflate the layout

        binding = ActivitySettingsToolbarBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // replace removes whatever fragment content_frame already holds, including one restored
        // after the activity is recreated, so only the new SettingsFragment is shown.
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, SettingsFragment())
            .commit()

    }


    // Override the onOptionsItemSelected function
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any exception while handling the item is printed and the item is reported as not
        // handled.
        try {
            // If the item is the 'home' button, finish the current activity
            if (item.itemId == android.R.id.home) {
                finish()
            }

            // Let the superclass handle the item
            return super.onOptionsItemSelected(item)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Return false if handling the item failed
        return false
    }


    /**
     * Maps the stored COLOR_THEME index, from 0 to 20, to a style; for example, 6 gives BlueTheme.
     * Any other value leaves the activity's declared theme unchanged. It also loads
     * IS_BACKGROUND_WHITE into mIsBackgroundWhite.
     */
    private fun setColorTheme() {
        val thema = Preferences.getSettingsFromPreferences(this, "COLOR_THEME")
        mIsBackgroundWhite = Preferences.getSettingsFromPreferences(
            this,
            "IS_BACKGROUND_WHITE", 1
        )
        when (thema) {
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
