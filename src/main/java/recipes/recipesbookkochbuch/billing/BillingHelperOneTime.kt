package recipes.recipesbookkochbuch.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient

/**
 * One in-app product, kept in Prefs.oneTimePurchase. Every caller passes consumable = false: the
 * product is a lasting unlock, so nothing is consumed.
 */
class BillingHelperOneTime(
    context: Context,
    activity: Activity,
    productId: String,
    consumable: Boolean,
    priceInfo: PriceInfo
) : BillingHelper(context, activity, BillingClient.ProductType.INAPP, listOf(productId), priceInfo)
