/*
 * Robolectric tests for the premium screens. Billing cannot connect here, so every attempt logs a
 * setup failure under the tag "Recipies". clickBuy counts those log lines and the toasts to tell a
 * started billing flow apart from an "already bought" toast. Purchase state lives in Prefs and is
 * set directly by tests to stand for a completed purchase. MainActivity reads it again on resume
 * or launch, which decides whether the drawer's premium item and the ads are shown.
 */
package recipes.recipesbookkochbuch.premiumversion

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import recipes.recipesbookkochbuch.com.recipes.MainActivity
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.TestSupport
import recipes.recipesbookkochbuch.com.recipes.premiumneu.SubscriptionActivityMulti
import recipes.recipesbookkochbuch.com.recipes.premiumneu.SubscriptionActivityMultiAlt
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /**
     * A getter, so each access builds a new Prefs and reads the current stored values.
     */
    private val prefs get() = Prefs(TestSupport.app())
    /**
     * The three plan buttons shared by both multi-plan subscription screens.
     */
    private val plans = listOf(R.id.premiumbuttonmonthly, R.id.premiumbuttonthreemonths, R.id.premiumbuttonyearly)

    /** Each start of the billing flow connects to Play, which answers code 3 here. */
    private fun billingStarts() =
        ShadowLog.getLogsForTag("Recipies").count { it.msg.startsWith("Billing setup failed") }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        TestSupport.idle()
        return a
    }

    /** Clicks the button; true when the billing flow started, false when only a toast came. */
    private fun clickBuy(a: Activity, id: Int): Boolean {
        val starts = billingStarts()
        val toasts = ShadowToast.shownToastCount()
        a.findViewById<View>(id)!!.performClick()
        TestSupport.idle()
        val started = billingStarts() > starts
        val toasted = ShadowToast.shownToastCount() > toasts
        assertTrue(started != toasted)
        if (toasted) assertTrue(ShadowToast.getTextOfLatestToast().contains("already"))
        return started
    }

    /**
     * The navigation view is read from MainActivity's companion, so it reflects the most recently
     * created main activity.
     */
    private fun premiumItem() = MainActivity.navigationView.menu.findItem(R.id.nav_premiumversion)

    /**
     * Each plan starts billing, and since billing cannot complete, nothing is recorded after main
     * resumes and the premium item stays visible.
     */
    @Test
    fun drawerPremiumOpensPlansAndEachPlanEndsUnpaid() {
        val controller = TestSupport.launchMain()
        val main = controller.get()
        assertTrue(premiumItem().isVisible)
        val next = TestSupport.tapDrawer(main, R.id.nav_premiumversion)!!
        assertEquals(SubscriptionActivityMulti::class.java.name, next.component!!.className)
        val screen = open(SubscriptionActivityMulti::class.java, next)
        plans.forEach { assertTrue(clickBuy(screen, it)) }
        screen.finish()
        controller.pause().resume()
        TestSupport.idle()
        assertFalse(prefs.isPurchased || prefs.subscriptionPurchase || prefs.oneTimePurchase)
        assertTrue(premiumItem().isVisible)
    }

    /**
     * The chooser's monthly button opens the multi-plan screen and finishes the chooser; its
     * one-time button opens the one-time screen. Every buy button on the remaining screens starts
     * billing while nothing is recorded.
     */
    @Test
    fun otherPremiumScreensOpenAndTheirButtonsStartBilling() {
        val chooser = open(PurchaseMainActivity::class.java)
        chooser.findViewById<View>(R.id.monthlysubscription)!!.performClick()
        assertEquals(SubscriptionActivityMulti::class.java.name,
            shadowOf(chooser).nextStartedActivity.component!!.className)
        assertTrue(chooser.isFinishing)
        val chooser2 = open(PurchaseMainActivity::class.java)
        chooser2.findViewById<View>(R.id.ontimepurchase)!!.performClick()
        val oneTime = shadowOf(chooser2).nextStartedActivity
        assertEquals(OneTimePurchaseActivity::class.java.name, oneTime.component!!.className)

        assertTrue(clickBuy(open(OneTimePurchaseActivity::class.java, oneTime), R.id.premiumbutton))
        assertTrue(clickBuy(open(PremiumActivityAlt::class.java), R.id.premiumbutton))
        assertTrue(clickBuy(open(SubscriptionActivity::class.java), R.id.premiumbutton))
        val alt = open(SubscriptionActivityMultiAlt::class.java)
        plans.forEach { assertTrue(clickBuy(alt, it)) }
        assertFalse(prefs.isPurchased || prefs.subscriptionPurchase || prefs.oneTimePurchase)
    }

    /**
     * With a subscription recorded before launch, the premium item is hidden, no ad view is added
     * to the container, and every buy button only toasts.
     */
    @Test
    fun recordedPurchaseSaysAlreadyBoughtHidesPremiumAndAdsAndOutlivesCode3() {
        prefs.subscriptionPurchase = true
        prefs.isPurchased = true
        val main = TestSupport.launchMain().get()
        assertFalse(premiumItem().isVisible)
        assertEquals(0, main.findViewById<ViewGroup>(R.id.ad_view_container)!!.childCount)

        val multi = open(SubscriptionActivityMulti::class.java)
        plans.forEach { assertFalse(clickBuy(multi, it)) }
        val alt = open(SubscriptionActivityMultiAlt::class.java)
        plans.forEach { assertFalse(clickBuy(alt, it)) }
        listOf(OneTimePurchaseActivity::class.java, PremiumActivityAlt::class.java, SubscriptionActivity::class.java)
            .forEach { assertFalse(clickBuy(open(it), R.id.premiumbutton)) }
        // Billing answered code 3 on every screen: the purchase stays recorded.
        assertTrue(prefs.subscriptionPurchase && prefs.isPurchased)
    }

    /**
     * The resume after the flag is set derives isPurchased from it, and the next launch hides the
     * premium item.
     */
    @Test
    fun purchaseRecordedWhileMainIsOpenHidesPremiumOnNextLaunch() {
        val controller = TestSupport.launchMain()
        assertTrue(premiumItem().isVisible)
        prefs.oneTimePurchase = true // what billing keeps once the product is bought
        controller.pause().resume()
        TestSupport.idle()
        assertTrue(prefs.isPurchased)
        TestSupport.launchMain()
        assertFalse(premiumItem().isVisible)
    }
}
