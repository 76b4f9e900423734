/*
 * Robolectric tests for the About screen. The first test checks the name and version texts. It
 * then clicks each item through a local helper that runs pending main-looper work and takes the
 * activity the click started, and finally checks the developer dialog and the toolbar's up button.
 * The second test turns on activity checking and registers only an http browser, so market-scheme
 * store links cannot resolve and the screen has to open the web pages instead.
 */
package recipes.recipesbookkochbuch.about

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recipes.recipesbookkochbuch.com.dialogs.AboutDialogFragment
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.SettingsApp
import recipes.recipesbookkochbuch.com.recipes.TestSupport

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun aboutShowsNameAndVersionAndEachItemDoesItsJob() {
        val about = Robolectric.buildActivity(About::class.java).setup().get()
        val pkg = about.packageName
        assertEquals(about.getString(R.string.app_name), about.findViewById<TextView>(R.id.app_name)!!.text)
        // The pattern needs "Version " followed by dot-separated digit groups: "Version 3" and
        // "Version 2.10.1" match, while "Version 2." or "v2.1" do not.
        assertTrue(about.findViewById<TextView>(R.id.version_name)!!.text.matches(Regex("Version \\d+(\\.\\d+)*")))

        // nextStartedActivity removes the intent it returns, so each call yields the activity
        // started by this click and earlier starts cannot leak into later assertions.
        fun click(id: Int): Intent {
            about.findViewById<android.view.View>(id)!!.performClick()
            TestSupport.idle()
            return shadowOf(about).nextStartedActivity
        }
        val rate = click(R.id.about_rate)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=$pkg", rate.dataString)

        val share = click(R.id.about_share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share item opens a chooser, so the actual send intent sits inside it as
        // EXTRA_INTENT.
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(pkg))

        val more = click(R.id.about_moreapps)
        assertEquals("market://search?q=" + SettingsApp.developer_name_store, more.dataString)

        val mail = click(R.id.about_contact)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(SettingsApp.contactMail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // The developer item starts no activity; its result is a dialog fragment looked up by the
        // tag About.DIALOG_ABOUT.
        about.findViewById<android.view.View>(R.id.about_developer)!!.performClick()
        TestSupport.idle()
        val dialog = about.supportFragmentManager.findFragmentByTag(About.DIALOG_ABOUT) as DialogFragment
        assertTrue(dialog is AboutDialogFragment && dialog.dialog!!.isShowing)
        dialog.dismiss()
        TestSupport.idle()

        val toolbar = about.findViewById<Toolbar>(R.id.toolbar)!!
        assertTrue(toolbar.isShown)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().first().performClick()
        TestSupport.idle()
        assertTrue(about.isFinishing)
    }

    @Test
    fun withoutAStoreAppRateAndMoreAppsOpenTheWebPages() {
        val app = TestSupport.app()
        // With activity checking on, startActivity throws ActivityNotFoundException for any intent
        // that no registered activity resolves.
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        // The filter accepts only ACTION_VIEW with the default category and the http scheme, so
        // the web links resolve and market links do not.
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        val about = Robolectric.buildActivity(About::class.java).setup().get()

        about.findViewById<android.view.View>(R.id.about_rate)!!.performClick()
        assertEquals("http://play.google.com/store/apps/details?id=" + about.packageName,
            shadowOf(about).nextStartedActivity.dataString)
        about.findViewById<android.view.View>(R.id.about_moreapps)!!.performClick()
        assertEquals("http://play.google.com/store/search?q=" + SettingsApp.developer_name_store,
            shadowOf(about).nextStartedActivity.dataString)
    }
}
