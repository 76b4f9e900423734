/*
 * Robolectric tests for application start and the main screen. They check the defaults and night
 * mode set when the application is created, and that loading the recipe list on launch and resume
 * closes every database it opens. They also check the order in which back closes the drawer, pops
 * fragments and exits, the screens and intents behind each drawer item, the web fallback for store
 * links, and when the rate prompt appears. texts collects the text of every TextView under a view
 * so the exit hint can be found.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import io.github.tonnyl.whatsnew.WhatsNew
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCloseGuard
import recipes.recipesbookkochbuch.com.contactus.Contact
import recipes.recipesbookkochbuch.com.recipes.fragments.FragSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Walks the tree depth-first: a TextView gives its own text, a ViewGroup the texts of all its
     * children in order, and any other view nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun applicationStartWritesSettingsDefaultsAppOpenAdsAndNightMode() {
        val app = TestSupport.app()
        val sp = PreferenceManager.getDefaultSharedPreferences(app)
        assertEquals("€", sp.getString("currencySymbol", null))
        assertFalse(sp.getBoolean("activate_daynight_pref", true))
        // Reads the private appOpenManager field by reflection; renaming the field makes this
        // throw NoSuchFieldException.
        val appOpen = Application::class.java.getDeclaredField("appOpenManager").apply { isAccessible = true }
        assertNotNull(appOpen.get(app))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        // The settings switch stored on: the next start forces night mode.
        sp.edit().putBoolean("activate_daynight_pref", true).commit()
        // Calling onCreate again on the same application acts as the next start, which reads the
        // stored switch.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun listLoadsOnLaunchAndResumeCloseTheDatabasesTheyOpen() {
        TestSupport.launchMain().pause().resume()
        TestSupport.idle()
        // ShadowCloseGuard records objects released without close; keeping only those whose stack
        // runs through retrieveDBInstance isolates databases the list loads leave open, and the
        // first 12 frames of each form the failure message.
        val open = ShadowCloseGuard.getErrors().filter { e -> e.stackTrace.any { it.methodName == "retrieveDBInstance" } }
        assertTrue(open.joinToString("\n") { it.stackTrace.take(12).joinToString() }, open.isEmpty())
    }

    @Test
    fun backClosesDrawerThenPopsFragmentThenExitsOnSecondPress() {
        val main = TestSupport.launchMain().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Opened without animation so the drawer is fully open at once.
        drawer.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        // The host draws no frames: let the close animation time pass, then run its frame step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll()
        TestSupport.idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // One entry stays on the back stack once the drawer closes, and that is the level the rest
        // of the test returns to.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)

        TestSupport.tapDrawer(main, R.id.nav_settings)
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
        main.onBackPressed()
        TestSupport.idle()
        // Back pops the settings fragment and the activity keeps running.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        TestSupport.idle()
        assertFalse(main.isFinishing)
        // At the base level the first press only shows the exit hint.
        assertTrue(texts(main.window.decorView).contains(main.getString(R.string.press_again_exit_app)))
        // A second press more than two seconds later only warns again; one within two seconds exits.
        val exitTime = MainActivity::class.java.getDeclaredField("exitTime").apply { isAccessible = true }
        // Moving exitTime 2500 ms back makes the next press land about 2.5 s after the hint, over
        // the two-second limit, so it warns again; the press right after it falls within the limit
        // and finishes.
        exitTime.setLong(main, exitTime.getLong(main) - 2500)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun drawerItemsOpenTheirScreensAndIntents() {
        val main = TestSupport.launchMain().get()
        val pkg = main.packageName

        // tapDrawer returns the intent the item started; the share item wraps its send intent in a
        // chooser.
        val chooser = TestSupport.tapDrawer(main, R.id.nav_share_app)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=$pkg"))

        assertEquals("market://details?id=$pkg", TestSupport.tapDrawer(main, R.id.nav_rate)!!.dataString)
        assertTrue(TestSupport.tapDrawer(main, R.id.nav_more_app)!!.dataString!!.startsWith("market://search?q=pub:"))
        assertEquals(Contact::class.java.name, TestSupport.tapDrawer(main, R.id.nav_contact)!!.component!!.className)
        assertEquals(SetPreferenceActivity::class.java.name,
            TestSupport.tapDrawer(main, R.id.nav_settingspref)!!.component!!.className)

        TestSupport.tapDrawer(main, R.id.nav_whatsnew)
        // The what's-new item shows a WhatsNew dialog fragment.
        assertTrue(main.supportFragmentManager.fragments.any { it is WhatsNew && it.dialog!!.isShowing })

        TestSupport.tapDrawer(main, R.id.nav_settings)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragementMain) is FragSettings)
    }

    @Test
    fun storeLinksFallBackToTheWeb() {
        val app = TestSupport.app()
        // With activity checking on, market links resolve to nothing, and only the two http
        // intents that get a ResolveInfo below can be started.
        shadowOf(app).checkActivities(true)
        val web = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "web"; name = "Browser" } }
        val rateWeb = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${app.packageName}"))
        val moreWeb = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher"))
        shadowOf(app.packageManager).addResolveInfoForIntent(rateWeb, web)
        shadowOf(app.packageManager).addResolveInfoForIntent(moreWeb, web)

        val main = TestSupport.launchMain().get()
        assertEquals(rateWeb.dataString, TestSupport.tapDrawer(main, R.id.nav_rate)!!.dataString)
        assertEquals(moreWeb.dataString, TestSupport.tapDrawer(main, R.id.nav_more_app)!!.dataString)
    }

    @Test
    fun ratePromptAppearsOnceLaunchesOrDaysAreReached() {
        val rate = TestSupport.app().getSharedPreferences("RateThisApp", 0)
        TestSupport.launchMain()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, which sets the install time eight days back.
        val eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000
        rate.edit().putLong("rta_install_date", eightDaysAgo).commit()
        TestSupport.launchMain()
        val byDays = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(byDays.isShowing)
        byDays.cancel() // "later": days and launches count from now
        rate.edit().putInt("rta_launch_times", 9).commit() // the next launch reaches 5 and 10 alike
        TestSupport.launchMain()
        // A new dialog shows, distinct from the cancelled one.
        assertNotSame(byDays, ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
