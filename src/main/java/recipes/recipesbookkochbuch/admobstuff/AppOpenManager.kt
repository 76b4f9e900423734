/*
 * Registers itself for activity lifecycle callbacks on creation and starts the first load. It
 * counts started activities, and the step from zero to one is treated as the app coming to the
 * foreground. At most one ad is held or loading at a time. The held ad is taken out of its field
 * before it is shown, and the next load starts when it is dismissed or fails to show, or when no
 * ad was ready on arrival. Nothing is shown while a purchase is stored.
 */
package recipes.recipesbookkochbuch.admobstuff

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

/**
 * App-open ads: one is loaded at once, and each time the app comes to the foreground (its first
 * activity starts) a loaded ad is shown over that activity, or the next one is loaded.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    /**
     * Started but not yet stopped activities; switching between two activities keeps it above
     * zero, because Android starts the new one before it stops the old one.
     */
    private var startedActivities = 0
    private var isLoadingAd = false
    private var isShowingAd = false

    init {
        application.registerActivityLifecycleCallbacks(this)
        fetchAd()
    }

    private fun fetchAd() {
        // A running load or a held ad ends the call, so only one request is ever outstanding.
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(
            application, application.getString(R.string.admob_appopen_unit_id), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoadingAd = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.e("ADS", "App open ad not loaded: $loadAdError")
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        // The purchase is checked at show time rather than load time, so a purchase made after an
        // ad loaded still keeps that ad off screen.
        if (isShowingAd || Prefs(application).isPurchased) return
        val ad = appOpenAd
        if (ad == null) {
            fetchAd()
            return
        }
        // Cleared before showing so the same ad is never shown twice; the callbacks below load the
        // next one.
        appOpenAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                isShowingAd = false
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isShowingAd = false
                fetchAd()
            }
        })
        // Stays true until one of the callbacks fires, so a foreground entry during the ad shows
        // nothing more.
        isShowingAd = true
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment compares the old count: going from 0 to 1 shows an ad, while 1 to 2 only
        // counts.
        if (startedActivities++ == 0) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // The count falls back to 0 when the last activity stops, so the next start is treated as
        // a new arrival.
        startedActivities--
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
