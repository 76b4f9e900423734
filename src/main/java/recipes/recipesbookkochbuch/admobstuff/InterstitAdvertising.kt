/*
 * Keeps at most one loaded interstitial. Loading begins at construction, after each dismissal, and
 * whenever showInterstitial finds nothing ready. A failed load leaves the field null, so the next
 * showInterstitial call tries again. The ad is taken out of the field before it is shown, so each
 * loaded ad appears once.
 */
package recipes.recipesbookkochbuch.admobstuff

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import recipes.recipesbookkochbuch.com.recipes.R

/**
 * Loads an interstitial as soon as it is created; showInterstitial shows it over the activity and
 * loads the next one. When none is loaded yet, the call only starts loading.
 */
class InterstitAdvertising(private val activity: Activity, private val context: Context) {

    /**
     * Null until a load succeeds, and null again from the moment the ad is handed to show.
     */
    private var interstitialAd: InterstitialAd? = null

    init {
        loadInterstitial()
    }

    private fun loadInterstitial() {
        // The ad is loaded with the context but later shown over the activity passed in.
        InterstitialAd.load(
            context, context.getString(R.string.admob_interstitial_unit_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    Log.e("ADS", "Interstitial not loaded: $loadAdError")
                }
            })
    }

    fun showInterstitial() {
        val ad = interstitialAd
        if (ad == null) {
            loadInterstitial()
            return
        }
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadInterstitial()
            }
        })
        ad.show(activity)
    }
}
