package recipes.recipesbookkochbuch.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient

/**
 * One in-app product, kept in Prefs.oneTimePurchase. A consumable product is consumed after each
 * purchase instead of being kept as the one-time unlock.
 */
class BillingHelperOneTime(
    context: Context,
    activity: Activity,
    productId: String,
    consumable: Boolean,
    priceInfo: PriceInfo
) : BillingHelper(context, activity, BillingClient.ProductType.INAPP, listOf(productId), priceInfo, consumable)
