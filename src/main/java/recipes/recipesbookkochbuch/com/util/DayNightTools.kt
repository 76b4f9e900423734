package recipes.recipesbookkochbuch.com.util

import android.content.Context
import android.content.res.Configuration

class DayNightTools(
    private val _context: Context     // Reference to the application's context
) {


    /** A routine to return a value indicating if Night Mode is Active or not.
     * @return  true if Night Mode is active, false otherwise */
    fun NightModeActive() : Boolean {

        // uiMode also packs the UI type, so the mask keeps only the night bits before comparing.
        when ( _context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK )  {
            Configuration.UI_MODE_NIGHT_YES ->     // is night mode on?
                return      true                        // yes
            Configuration.UI_MODE_NIGHT_NO ->     // is night mode off?
                return      false                       // yes
            // An undefined mode counts as day.
            Configuration.UI_MODE_NIGHT_UNDEFINED ->
                return      false
        }   // when()
        return      false
    }   // fun  NightModeActive()

}   // class  DayNightTools
