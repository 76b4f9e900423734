/*
 * Builds one banner sized from the container's width in density-independent pixels, puts it in
 * place of whatever the container held, and starts loading it. pause and resume pass through to
 * the last banner built, and do nothing before the first prepareAdmobBanner call.
 */
package recipes.recipesbookkochbuch.admobstuff

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import recipes.recipesbookkochbuch.com.recipes.R

/**
 * An anchored adaptive banner as wide as its container (or the screen, before layout). The callers
 * prepare it for unpaid users only.
 */
class AdmobAdsAdaptive(private val context: Context, private val container: ViewGroup) {

    private var adView: AdView? = null

    fun prepareAdmobBanner() {
        val metrics = context.resources.displayMetrics
        val widthPixels = if (container.width > 0) container.width else metrics.widthPixels
        val banner = AdView(context)
        banner.setAdUnitId(context.getString(R.string.admob_banner_unit_id))
        banner.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (widthPixels / metrics.density).toInt())
        )
        banner.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("ADS", "Banner not loaded: $loadAdError")
            }
        })
        // Clearing the container first means repeated calls leave one banner, and adView always
        // points at the one on screen.
        container.removeAllViews()
        container.addView(banner)
        adView = banner
        banner.loadAd(AdRequest.Builder().build())
    }

    fun pause() {
        adView?.pause()
    }

    fun resume() {
        adView?.resume()
    }
}
