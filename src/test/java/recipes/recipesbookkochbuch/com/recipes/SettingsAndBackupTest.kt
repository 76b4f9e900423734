/*
 * Robolectric tests for the preference screen and for the drawer's backup screen. Preferences are
 * tapped by scrolling to their row and clicking the row view. Edit-text preferences are answered
 * through the dialog fragment the preference library opens. Backup and restore go through document
 * pickers, whose answers the tests supply with receiveResult. The tests then poll the unique
 * WorkManager work until it finishes and check the zip, the database and the toasts. Tests that
 * run work get a WorkManager built by TestSupport, and the @After hook removes it.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.recipes.fragments.SettingsFragment
import recipes.recipesbookkochbuch.com.recipes.privacy.PrivacyActivity
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.SharedPref
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class SettingsAndBackupTest {

    /**
     * Runs after every test, even a failing one, so no WorkManager instance carries over into the
     * next test.
     */
    @After
    fun dropWorkManager() = TestSupport.stopWorkManager()

    /** Scrolls to the preference's row in the settings list and taps it. */
    private fun clickRow(fragment: PreferenceFragmentCompat, key: String) {
        // Scrolling first makes the row a bound child of the list. The row is then matched by
        // title, so the first visible row with that title is the one clicked.
        fragment.scrollToPreference(key)
        TestSupport.idle()
        val title = fragment.findPreference<Preference>(key)!!.title.toString()
        val list = fragment.listView
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(android.R.id.title)?.text?.toString() == title }
        row.performClick()
        TestSupport.idle()
    }

    /** Taps an edit-text preference, types the value and presses OK. */
    private fun editRow(fragment: PreferenceFragmentCompat, key: String, value: String) {
        clickRow(fragment, key)
        // This tag names the dialog fragment the preference library shows; the cast fails if no
        // dialog opened.
        val dialog = (fragment.parentFragmentManager
            .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText(value)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    /**
     * Two taps on the night switch go from MODE_NIGHT_YES to MODE_NIGHT_FOLLOW_SYSTEM. The user
     * name is stored in the "MAIN_PREF" file, and the currency symbol is read back through
     * Application. The privacy row opens a page that loads dialog_about_message as HTML.
     */
    @Test
    fun preferencesSwitchNightModeStoreNameAndCurrencyAndShowPrivacy() {
        val controller = Robolectric.buildActivity(SetPreferenceActivity::class.java).setup()
        TestSupport.idle()
        // The night mode switch recreates the screen: always look at the current one.
        fun settings() = controller.get().supportFragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment

        clickRow(settings(), "activate_daynight_pref")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
            controller.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        clickRow(settings(), "activate_daynight_pref")
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        editRow(settings(), "key_username", "Anna")
        assertEquals("Anna", controller.get().getSharedPreferences("MAIN_PREF", 0).getString(SharedPref.USER_NAME_KEY, null))
        editRow(settings(), "currencySymbol", "$")
        assertEquals("$", Application.getCurrencySymbol)

        clickRow(settings(), "privacy_link")
        val privacy = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, privacy.component!!.className)
        val page = Robolectric.buildActivity(PrivacyActivity::class.java, privacy).setup().get()
        // Robolectric records the data, MIME type and base URL last given to loadDataWithBaseURL.
        val html = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL
        assertEquals(page.getString(R.string.dialog_about_message), html.data)
        assertEquals("text/html", html.mimeType)
    }

    /** Opens FragSettings from the drawer. */
    private fun openBackupScreen(): MainActivity {
        // WorkManager is installed before main launches, so whatever the backup screen enqueues or
        // observes uses this test's instance.
        TestSupport.startWorkManager()
        val main = TestSupport.launchMain().get()
        TestSupport.tapDrawer(main, R.id.nav_settings)
        return main
    }

    /** Clicks the button, checks the document picker it opens and answers with the file (null: cancel). */
    private fun pick(main: MainActivity, button: Int, action: String, file: File?) {
        main.findViewById<View>(button)!!.performClick()
        TestSupport.idle()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        // A cancelled picker returns RESULT_CANCELED with no data.
        if (file == null) shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        else shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        TestSupport.idle()
    }

    /**
     * Blocks on the future for every WorkInfo under the unique work name; the list is empty if
     * nothing was ever enqueued.
     */
    private fun works(name: String) = WorkManager.getInstance(TestSupport.app()).getWorkInfosForUniqueWork(name).get()

    private fun awaitWork(name: String, state: WorkInfo.State = WorkInfo.State.SUCCEEDED) {
        // Waits for at least one entry, all of them in a finished state, which covers succeeded,
        // failed and cancelled. Only the first entry's state is then compared, and idling
        // afterwards lets main-thread observers react.
        TestSupport.waitFor("$name to finish") { works(name).let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        assertEquals(state, works(name)[0].state)
        TestSupport.idle()
    }

    /**
     * The zip must contain the database file, each file in the recipe directory and the preference
     * backup. The test picture holds plain text, and only its name is checked. Deleting the recipe
     * and then restoring the same zip brings it back with the success toast and no error toast.
     */
    @Test
    fun backupZipHoldsDatabasePicturesAndPrefsAndRestoreBringsADeletedRecipeBack() {
        val app = TestSupport.app()
        val id = TestSupport.addRecipe("Goulash")
        File(app.getExternalFilesDir("RecipeFilesDirectory/"), "goulash.jpg").writeText("picture")
        val main = openBackupScreen()

        // The target file exists before the picker answers, as a document provider would create
        // it.
        val zip = File(app.cacheDir, "backup.zip").apply { createNewFile() }
        pick(main, R.id.btnBackup, Intent.ACTION_CREATE_DOCUMENT, zip)
        awaitWork("BackupworkerzipPassword")
        val entries = ZipFile(zip).use { z -> z.entries().toList().map { it.name } }
        assertTrue(entries.toString(), entries.containsAll(listOf(DataBaseHelper.DB_NAME, "goulash.jpg", "preferenceBackup.xml")))

        DataBaseHelper(app).deleteRecipe(id)
        assertTrue(DataBaseHelper(app).allRecipes.none { it.name == "Goulash" })
        pick(main, R.id.btnRestore, Intent.ACTION_OPEN_DOCUMENT, zip)
        awaitWork("BackupworkerunzipPassword")
        assertTrue(DataBaseHelper(app).allRecipes.any { it.name == "Goulash" })
        // The toast text is compared character for character, including the leading space.
        toast(" Restoring database was sucessful")
        assertFalse(ShadowToast.showedToast(app.getString(R.string.restoreerror)))
    }

    /** Waits for the work's observer to show [text]. */
    private fun toast(text: String) = TestSupport.waitFor("the toast $text") { ShadowToast.showedToast(text) }

    /**
     * Restoring a text file fails the work, shows the restore error and keeps the recipes. The
     * same holds for a backup truncated to half its length.
     */
    @Test
    fun restoreOfAFileThatIsNoBackupOrOfABackupCutShortFailsAndKeepsTheRecipes() {
        val app = TestSupport.app()
        TestSupport.addRecipe("Goulash")
        val main = openBackupScreen()
        val zip = File(app.cacheDir, "backup.zip").apply { createNewFile() }
        pick(main, R.id.btnBackup, Intent.ACTION_CREATE_DOCUMENT, zip)
        awaitWork("BackupworkerzipPassword")

        val notes = File(app.cacheDir, "notes.txt").apply { writeText("shopping list") }
        pick(main, R.id.btnRestore, Intent.ACTION_OPEN_DOCUMENT, notes)
        awaitWork("BackupworkerunzipPassword", WorkInfo.State.FAILED)
        toast(app.getString(R.string.restoreerror))
        assertFalse(ShadowToast.showedToast(" Restoring database was sucessful"))
        assertTrue(DataBaseHelper(app).allRecipes.any { it.name == "Goulash" })

        // copyOf keeps the first half of the bytes, so a 1000-byte backup becomes 500 bytes and
        // loses the zip central directory, which sits at the end.
        val cut = File(app.cacheDir, "cut.zip").apply { writeBytes(zip.readBytes().copyOf(zip.length().toInt() / 2)) }
        pick(main, R.id.btnRestore, Intent.ACTION_OPEN_DOCUMENT, cut)
        awaitWork("BackupworkerunzipPassword", WorkInfo.State.FAILED)
        assertTrue(DataBaseHelper(app).allRecipes.any { it.name == "Goulash" })
    }

    /**
     * Cancelling either picker leaves both unique work names without any WorkInfo.
     */
    @Test
    fun cancelledPickerStartsNoBackupOrRestore() {
        val main = openBackupScreen()
        pick(main, R.id.btnBackup, Intent.ACTION_CREATE_DOCUMENT, null)
        pick(main, R.id.btnRestore, Intent.ACTION_OPEN_DOCUMENT, null)
        assertTrue(works("BackupworkerzipPassword").isEmpty() && works("BackupworkerunzipPassword").isEmpty())
    }
}
