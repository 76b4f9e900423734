/*
 * Stores and reads app settings in one private preferences file named MAIN_PREF: a first-launch
 * flag, a name-never-edited flag, a user name, a user image string and a background string. Each
 * setter opens an editor, writes one key and commits it with apply(), which updates memory at once
 * and writes to disk in the background. Getters supply defaults, so the flags read true and the
 * strings read an empty string until they are set.
 */
package recipes.recipesbookkochbuch.com.recipes.utilskotlin

import android.content.Context
import android.content.res.Resources

class SharedPref(private val context: Context) {

    private val sharedPreferences=context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE)
    private val res: Resources
        get() = context.resources

    companion object {
        val FIRST_LAUNCH_KEY = "app.notepad.catnotes.data.FIRST_LAUNCH_KEY"
        val USER_NAME_KEY = "app.notepad.catnotes.data.USER_NAME_KEY"
        val NAME_EDIT_KEY = "app.notepad.catnotes.data.NAME_EDIT_KEY"
        val USER_IMAGE_KEY = "app.notepad.catnotes.data.USER_IMAGE_KEY"
        val USER_BACKGROUND = "app.notepad.catnotes.data.USER_BACKGROUND"
    }

    fun setFirstLaunch(isFirstLaunch: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(FIRST_LAUNCH_KEY, isFirstLaunch)
        editor.apply()
    }

    /**
     * The default is true, so a fresh install reports a first launch until setFirstLaunch(false)
     * has been called.
     */
    fun isFirstLaunch(): Boolean {
        return sharedPreferences.getBoolean(FIRST_LAUNCH_KEY, true)
    }

    /**
     * Passing null to putString removes the key, so getUserBackground then falls back to the empty
     * string.
     */
    fun setUserBackground(name: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(USER_BACKGROUND, name)
        editor.apply()
    }

    fun getUserBackground(): String? {
        return sharedPreferences.getString(USER_BACKGROUND, "")
    }

    fun setUserImage(image: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(USER_IMAGE_KEY, image)
        editor.apply()
    }

    fun getUserImage(): String? {
        return sharedPreferences.getString(USER_IMAGE_KEY, "")
    }

    fun setNameNeverEdit(isNameNeverEdit: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(NAME_EDIT_KEY, isNameNeverEdit)
        editor.apply()
    }

    /**
     * The default is true, so the name counts as never edited until setNameNeverEdit(false) is
     * called.
     */
    fun isNameNeverEdit(): Boolean {
        return sharedPreferences.getBoolean(NAME_EDIT_KEY, true)
    }

    fun setUserName(name: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(USER_NAME_KEY, name)
        editor.apply()
    }

    /**
     * This removes the key rather than storing an empty string.
     */
    fun clearUserName() {
        val editor = sharedPreferences.edit()
        editor.remove(USER_NAME_KEY)
        editor.apply()
    }
}
