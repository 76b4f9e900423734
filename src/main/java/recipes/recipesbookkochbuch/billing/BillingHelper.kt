package recipes.recipesbookkochbuch.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

/**
 * The Play Billing work behind every billing helper. It connects, reports the products and their
 * prices through PriceInfo, starts the purchase flow and keeps the Prefs flag of its product type:
 * oneTimePurchase for in-app products, subscriptionPurchase for subscriptions. The flag is written
 * only from an answer of the billing service; while the service is unavailable it stays as stored,
 * which is false (unpaid) as long as no purchase was ever recorded.
 */
open class BillingHelper(
    context: Context,
    private val activity: Activity,
    private val productType: String,
    private val productIds: List<String>,
    private val priceInfo: PriceInfo
) : PurchasesUpdatedListener, BillingClientStateListener {

    private val prefs = Prefs(context)
    private val productDetails = HashMap<String, ProductDetails>()
    private var pendingProduct: String? = null
    private val billingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    init {
        connect()
    }

    private fun connect() {
        if (billingClient.connectionState == BillingClient.ConnectionState.DISCONNECTED)
            billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingResponseCode.OK) {
            // No billing service (code 3 where Google Play is missing): nothing can be bought.
            Log.e(TAG, "Billing setup failed: " + result.responseCode + " " + result.debugMessage)
            pendingProduct = null
            return
        }
        queryProducts()
        queryPurchases()
    }

    override fun onBillingServiceDisconnected() {
        Log.e(TAG, "Billing service disconnected")
    }

    private fun queryProducts() {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { result, list ->
            if (result.responseCode == BillingResponseCode.OK) activity.runOnUiThread {
                list.forEach { productDetails[it.productId] = it }
                priceInfo.theProductsList(list)
                list.forEach { priceInfo.ThePurchaseInfo(it.productId, priceOf(it)) }
                launchPending()
            }
        }
        billingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setSkusList(productIds).setType(productType).build()
        ) { result, list ->
            if (result.responseCode == BillingResponseCode.OK && list != null)
                activity.runOnUiThread { priceInfo.theSKUList(list) }
        }
    }

    private fun priceOf(details: ProductDetails): String =
        details.oneTimePurchaseOfferDetails?.formattedPrice
            ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                ?.firstOrNull()?.formattedPrice ?: ""

    /** Reads the purchases of this product type from Play; the connection's setup reads them too. */
    fun queryPurchases() {
        if (!billingClient.isReady) {
            connect()
            return
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        ) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) handlePurchases(purchases, true)
        }
    }

    /** Starts Play's purchase flow for productId, connecting and loading its details first if needed. */
    fun purchaseProduct(productId: String) {
        pendingProduct = productId
        when {
            !billingClient.isReady -> connect()
            productDetails.containsKey(productId) -> launchPending()
            else -> queryProducts()
        }
    }

    private fun launchPending() {
        val productId = pendingProduct ?: return
        pendingProduct = null
        val details = productDetails[productId]
        if (details == null) {
            Log.e(TAG, "Product $productId is not offered by Play")
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val result = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
        Log.e(TAG, "Billing flow for $productId: " + result.responseCode)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingResponseCode.OK -> if (purchases != null) handlePurchases(purchases, false)
            BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
            else -> Log.e(TAG, "Purchase ended: " + result.responseCode + " " + result.debugMessage)
        }
    }

    /**
     * A complete list (a query) sets the flag to whether a purchase is held; an update only sets it
     * when it brings one. Held purchases are acknowledged.
     */
    private fun handlePurchases(purchases: List<Purchase>, complete: Boolean) {
        var owned = false
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            owned = true
            if (!purchase.isAcknowledged) billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { ackResult -> Log.e(TAG, "Acknowledged: " + ackResult.responseCode) }
        }
        if (owned || complete) {
            if (productType == BillingClient.ProductType.SUBS) prefs.subscriptionPurchase = owned
            else prefs.oneTimePurchase = owned
        }
    }

    fun endConnection() {
        billingClient.endConnection()
    }

    companion object {
        private const val TAG = "Recipies"
    }
}
