package recipes.recipesbookkochbuch.admobstuff

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import recipes.recipesbookkochbuch.com.configs.ConstantValues
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

/**
 * Reads the device's advertising id from Google Play services and stores it as Prefs.adIdValue.
 * Without one (no Play services, or ad personalisation turned off) the zero id is stored.
 */
class GetAdInfo(private val context: Context) {

    fun getAdId() {
        // The id may not be read on the main thread.
        Thread {
            val adId = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ConstantValues.ZEROADID
            } catch (e: Exception) {
                Log.e("ADS", "No advertising id: $e")
                ConstantValues.ZEROADID
            }
            Prefs(context).adIdValue = adId
        }.start()
    }
}
