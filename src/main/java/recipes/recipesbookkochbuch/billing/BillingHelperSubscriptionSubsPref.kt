package recipes.recipesbookkochbuch.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient

/** One subscription product, kept in Prefs.subscriptionPurchase. */
class BillingHelperSubscriptionSubsPref(
    context: Context,
    activity: Activity,
    productId: String,
    priceInfo: PriceInfo
) : BillingHelper(context, activity, BillingClient.ProductType.SUBS, listOf(productId), priceInfo)
