package recipes.recipesbookkochbuch.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import recipes.recipesbookkochbuch.com.recipes.R

/**
 * The cookbook's three subscription plans (monthly, three months, yearly), kept in
 * Prefs.subscriptionPurchase.
 */
class BillingHelperSubscriptionSubsPrefMultiSKUS(
    context: Context,
    activity: Activity,
    priceInfo: PriceInfo
) : BillingHelper(
    context, activity, BillingClient.ProductType.SUBS,
    listOf(
        context.getString(R.string.product_id_cookbook_subscribe_monthly),
        context.getString(R.string.product_id_cookbook_subscribe_threemonth),
        context.getString(R.string.product_id_cookbook_subscribe_yearly)
    ),
    priceInfo
)
