/*
 * Robolectric tests for ads, consent and the trial recipe limit on the main screen. A Prefs getter
 * and a ShadowLog counter are shared. The tests read stored counters through Prefs and detect that
 * a code path ran by comparing how many matching log lines exist before and after an action. One
 * test runs an unpaid user in Europe through banner, interstitial and advertising id. Another
 * walks the trial dialog down to zero remaining recipes, and the last follows the trial dialog's
 * other button to the consent dialog and the drawer's consent item to the privacy options.
 */
package recipes.recipesbookkochbuch.admobstuff

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import recipes.recipesbookkochbuch.com.configs.ConstantValues
import recipes.recipesbookkochbuch.com.recipes.MainActivity
import recipes.recipesbookkochbuch.com.recipes.NewAndEditRecipeActivity
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.TestSupport
import recipes.recipesbookkochbuch.com.recipes.premiumneu.SubscriptionActivityMulti
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

@RunWith(RobolectricTestRunner::class)
class AdsAndConsentTest {

    /**
     * A new Prefs is built on each read, so every access sees what the app has stored by then.
     */
    private val prefs get() = Prefs(TestSupport.app())

    /**
     * Counts all lines under tag whose message starts with start; logs pile up during a test, so
     * callers compare two counts rather than test for presence.
     */
    private fun logs(tag: String, start: String) = ShadowLog.getLogsForTag(tag).count { it.msg.startsWith(start) }

    private fun clickAdd(main: MainActivity) {
        main.findViewById<View>(R.id.fab)!!.performClick()
        TestSupport.idle()
    }

    private fun trialDialog(): AlertDialog {
        // The cast fails with ClassCastException when the newest dialog is not an AlertDialog,
        // which shows that a different dialog is in front.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun unpaidUserInEuropeGetsBannerAdIdAndAnInterstitialEveryThirdAdd() {
        // In Europe (SIM country) the consent check asks UMP at start; no consent service answers
        // here, so ads serve on the TCF strings a consent form stored earlier.
        val telephony = TestSupport.app().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimCountryIso("de")
        // The strings are committed synchronously before launch, so they are already stored when
        // the ad code starts.
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).edit()
            .putString("IABTCF_VendorConsents", "1").putString("IABTCF_PurposeConsents", "1111111111")
            .putString("IABTCF_PurposeLegitimateInterests", "0100111011").commit()
        val main = TestSupport.launchMain().get()
        assertEquals(1, logs("CONSENTSTUFF", "Consent info update"))
        assertTrue(main.findViewById<ViewGroup>(R.id.ad_view_container)!!.getChildAt(0) is AdView)

        var editorIntent: Intent? = null
        // Each round saves the log count, adds a recipe, checks that the editor started, and pairs
        // the interstitial counter with the number of new log lines, giving one pair per add.
        val seen = (1..3).map {
            val loads = logs("ADS", "Interstitial not loaded")
            clickAdd(main)
            editorIntent = shadowOf(main).nextStartedActivity
            assertEquals(NewAndEditRecipeActivity::class.java.name, editorIntent!!.component!!.className)
            prefs.interstitCount to logs("ADS", "Interstitial not loaded") - loads
        }
        // Only the third add asks for the interstitial (none is loaded, so it loads one).
        assertEquals(listOf(2 to 0, 3 to 0, 1 to 1), seen)

        // With ads serving, a saved recipe uses no trial recipe.
        val trial = prefs.demoAppCount
        // The editor is built from the last captured intent, so it opens exactly as the third add
        // left it.
        val editor = Robolectric.buildActivity(NewAndEditRecipeActivity::class.java, editorIntent).setup().get()
        editor.findViewById<EditText>(R.id.recipeNameEditText)!!.setText("Ad soup")
        editor.findViewById<View>(R.id.recipeConfirmationCircularButton)!!.performClick()
        assertTrue(editor.isFinishing)
        assertEquals(trial, prefs.demoAppCount)

        // The advertising id is written asynchronously; waitFor polls until it is non-empty before
        // comparing it with ConstantValues.ZEROADID.
        TestSupport.waitFor("the advertising id") { prefs.adIdValue.isNotEmpty() }
        assertEquals(ConstantValues.ZEROADID, prefs.adIdValue)
    }

    @Test
    fun trialDialogShowsRemainingCountAndStopsAtZero() {
        // Set before launch so the first dialog reports one remaining recipe.
        prefs.demoAppCount = 1
        val main = TestSupport.launchMain().get()
        clickAdd(main)
        var dialog = trialDialog()
        // The message doubles as the failure text, so a mismatch shows the actual wording.
        assertTrue(message(dialog), message(dialog).contains("add 1 recipes"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        val editorIntent = shadowOf(main).nextStartedActivity
        assertEquals(NewAndEditRecipeActivity::class.java.name, editorIntent.component!!.className)
        val editor = Robolectric.buildActivity(NewAndEditRecipeActivity::class.java, editorIntent).setup().get()
        editor.findViewById<EditText>(R.id.recipeNameEditText)!!.setText("Trial soup")
        editor.findViewById<View>(R.id.recipeConfirmationCircularButton)!!.performClick()
        assertTrue(editor.isFinishing)
        // Saving one recipe on the trial lowers the counter from 1 to 0.
        assertEquals(0, prefs.demoAppCount)

        clickAdd(main)
        dialog = trialDialog()
        assertTrue(message(dialog).contains("add 0 recipes"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        // With zero left, the positive button starts nothing, so no intent is queued.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun trialOptionsOpenConsentDialogAndDrawerConsentOpensPrivacyOptions() {
        val main = TestSupport.launchMain().get()
        clickAdd(main)
        // The negative button of the trial dialog opens the consent dialog checked next.
        trialDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestSupport.idle()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        consent.findViewById<View>(R.id.proversionbutton)!!.performClick()
        assertFalse(consent.isShowing)
        assertEquals(SubscriptionActivityMulti::class.java.name,
            shadowOf(main).nextStartedActivity.component!!.className)

        val forms = logs("CONSENTSTUFF", "Privacy options")
        // Runs the drawer's consent item straight through the menu without opening the drawer, and
        // expects exactly one new privacy options log line.
        MainActivity.navigationView.menu.performIdentifierAction(R.id.nav_consent, 0)
        TestSupport.idle()
        assertEquals(forms + 1, logs("CONSENTSTUFF", "Privacy options"))
    }
}
