/*
 * Shows three subscription plans (monthly, three-month and yearly) and sells them through a
 * billing helper that reports back through the PriceInfo callbacks. onCreate builds the helper
 * with this activity as its listener. Each button starts a purchase of its product id unless prefs
 * already mark the user as purchased, in which case a toast is shown. When the helper delivers
 * SkuDetails, theSKUList matches each sku against the three product id strings and writes the
 * store price onto the matching button. onResume replaces the helper and recomputes
 * prefs.isPurchased, as onDestroy also does; leaving through home or back ends the helper's
 * connection.
 */
package recipes.recipesbookkochbuch.com.recipes.premiumneu

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.SkuDetails
import es.dmoral.toasty.Toasty
import recipes.recipesbookkochbuch.billing.BillingHelperSubscriptionSubsPref
import recipes.recipesbookkochbuch.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import recipes.recipesbookkochbuch.billing.PriceInfo
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityPremiumSubscriptionMultiNeuBinding
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

/**
 * Acts as its own PriceInfo listener, so the billing helper calls back into ThePurchaseInfo and
 * theSKUList on this instance.
 */
class SubscriptionActivityMulti : AppCompatActivity(), PriceInfo {
    private var menu: Menu? = null
    private var preferences: SharedPreferences? = null
    private var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref? = null
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs
    private lateinit var binding: ActivityPremiumSubscriptionMultiNeuBinding
    /**
     * Assigned in onCreate and assigned again on each onResume; the exit paths check it for null
     * before ending its connection.
     */
    private var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS? =
        null
    private lateinit var priceInfo: PriceInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumSubscriptionMultiNeuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext  = this
        prefs = Prefs(mContext)
        // priceInfo is this same activity, passed to the helper as the target for price callbacks.
        priceInfo = this
        billingHelperSubscriptionSubsPrefMultiSKUS = BillingHelperSubscriptionSubsPrefMultiSKUS(mContext, this, priceInfo)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.premiumbuttonmonthly.setOnClickListener {

            // Reads the flag as last computed by checkPurchase; while it is true, no purchase flow
            // starts and only the info toast appears.
            if (!prefs.isPurchased){
                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(
                        resources.getString(R.string.product_id_cookbook_subscribe_monthly)
                )
            }else{
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG).show()
            }

        }
        binding.premiumbuttonthreemonths.setOnClickListener {
            if (!prefs.isPurchased){
                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(
                        resources.getString(R.string.product_id_cookbook_subscribe_threemonth)
                )
            }else{
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG).show()
            }

        }
        binding.premiumbuttonyearly.setOnClickListener {
            if (!prefs.isPurchased){
                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(
                        resources.getString(R.string.product_id_cookbook_subscribe_yearly)
                )
            }else{
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG).show()
            }

        }

    }

    /**
     * Only logs; prices reach the buttons through theSKUList.
     */
    override fun ThePurchaseInfo(sku: String, price: String) {
        Log.e("Recipies", " The PurchaseInfo is called ")
    }

    override fun theSKUList(skulist: List<SkuDetails>?) {
        Log.e("Recipies", " theSKUList called")
        // Null and empty input only log, here and again in the else branch below, so the buttons
        // keep their layout text.
        if (skulist == null || skulist.isEmpty()) {
            Log.e("Recipies", " theSKUList is empty or null")
        }
        if (null != skulist && !skulist.isEmpty()) {
            Log.e("Recipies", " theSKUList is not null and size is " + skulist.size)

            val S = skulist.size
            for (i in 0 until S) {
                Log.e("Recipies", " S is " + i)
                Log.e("Recipies", "When SKU called  and SKU is " + skulist[i].sku)
                // Show the store price on the button matching the product id
                when (skulist[i].sku) {
                    // Branch values are resource strings looked up for each item, and a sku
                    // matching none of the three is skipped. Example: the monthly sku with price
                    // "2,99 €" sets the monthly button to the monthly label followed by " 2,99 €".
                    resources.getString(R.string.product_id_cookbook_subscribe_monthly) -> {
                        Log.e("Recipies", " The price monthly is " + skulist[i].price)
                        binding.premiumbuttonmonthly.text= resources.getString(R.string.subscription_multi_monthly) + " " + skulist.get(i).price
                    }
                    resources.getString(R.string.product_id_cookbook_subscribe_threemonth) -> {
                        Log.e("Recipies", " The price threemonth is " + skulist[i].price)
                        binding.premiumbuttonthreemonths.text = resources.getString(R.string.subscription_multi_threemonth) + " " + skulist.get(i).price
                    }
                    resources.getString(R.string.product_id_cookbook_subscribe_yearly) -> {
                        Log.e("Recipies", " The price yearly is " + skulist[i].price)
                        binding.premiumbuttonyearly.text = resources.getString(R.string.subscription_multi_yearly) + " " + skulist.get(i).price
                    }
                }
            }
        } else {
            Log.e("Recipies", " SKU Detailist is emptry")
        }
    }


    override fun onResume() {
        super.onResume()
        // A new helper replaces the previous one on every resume, so clicks and exit paths act on
        // the latest instance.
        billingHelperSubscriptionSubsPrefMultiSKUS = BillingHelperSubscriptionSubsPrefMultiSKUS(mContext, this, priceInfo)
        // Recomputes the purchased flag before the user can press a button on the resumed screen.
        checkPurchase()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_premium_subs, menu)
        this.menu = menu
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                Log.e("Recipies", " home button called")
                if (billingHelperSubscriptionSubsPrefMultiSKUS != null)
                    // Closes the billing connection before finishing, as onBackPressed also does.
                    billingHelperSubscriptionSubsPrefMultiSKUS!!.endConnection()
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onBackPressed() {
        // super.onBackPressed runs first, so the connection is ended after the activity has begun
        // finishing.
        super.onBackPressed()
        Log.e("Recipies", " OnBackPressed called")
        if (billingHelperSubscriptionSubsPrefMultiSKUS != null)
            billingHelperSubscriptionSubsPrefMultiSKUS!!.endConnection()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recomputes the flag once more as the screen is destroyed, so prefs reflect the stored
        // purchase flags at that point.
        checkPurchase()
    }

    /**
     * isPurchased is true when either stored flag is true. For example, subscription false and
     * one-time true gives true; it is false only when both flags are false.
     */
    fun checkPurchase() {
        if (prefs.subscriptionPurchase || prefs.oneTimePurchase) {
            prefs.isPurchased = true
        } else {
            prefs.isPurchased = false
        }
    }

    companion object
}
