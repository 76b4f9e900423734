/*
 * Shows a fullscreen screen that sells only a subscription, through a
 * BillingHelperSubscriptionSubsPref that gets the activity as its PriceInfo callback.
 * ThePurchaseInfo fills the price text and appends a yearly-subscription note. Each time the
 * screen resumes, onResume recomputes Prefs.isPurchased from the one-time and subscription flags.
 * The button checks that flag to either start the subscription purchase or show an already-bought
 * toast.
 */
package recipes.recipesbookkochbuch.premiumversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import es.dmoral.toasty.Toasty
import recipes.recipesbookkochbuch.billing.BillingHelperSubscriptionSubsPref
import recipes.recipesbookkochbuch.billing.PriceInfo
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityPremiumSubscriptionBinding
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

class SubscriptionActivity : AppCompatActivity(), PriceInfo {

    private var preferences: SharedPreferences? = null
    private lateinit var activityPremiumSubscriptionBinding: ActivityPremiumSubscriptionBinding

    private lateinit var priceInfo: PriceInfo
    private lateinit var mContext: Context
    private lateinit var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref

    private lateinit var prefs : Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Hide the status bar.
        val decorView = window.decorView
        mContext = this
        prefs = Prefs(mContext)

        // Passing the activity itself means price updates from the helper arrive at
        // ThePurchaseInfo below.
        priceInfo = this

        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        activityPremiumSubscriptionBinding = ActivityPremiumSubscriptionBinding.inflate(layoutInflater)

        val view: View = activityPremiumSubscriptionBinding.root
        setContentView(view)


        // The helper is built after the binding is set, since its price callback writes into the
        // lateinit binding.
        billingHelperSubscriptionSubsPref = BillingHelperSubscriptionSubsPref(mContext,this,this.resources.getString(R.string.product_id_subscribe),priceInfo)

        activityPremiumSubscriptionBinding.premiumbutton.setOnClickListener {

            // onResume runs before the user can tap, so this flag holds the combined value
            // computed there.
            if (!prefs.isPurchased) {

                    billingHelperSubscriptionSubsPref.purchaseProduct(this.getResources().getString(R.string.product_id_subscribe))

            } else {
                Toasty.info(
                    mContext,
                    getString(R.string.premium_already_bought),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Left empty; the screen only reacts to the price callback.
     */
    override fun theSKUList(skulist: MutableList<SkuDetails>) {

    }

    override fun theProductsList(skulist: MutableList<ProductDetails>) {
    }


    /**
     * The sku is ignored. For example, a price of "4,99 €" gives title_the_price_is, a space,
     * "4,99 €", two spaces, then title_the_price_is_info_two directly followed by
     * info_subscription_yearly.
     */
    override fun ThePurchaseInfo(sku: String, price: String) {
        activityPremiumSubscriptionBinding.priceinfo.text = resources.getString(R.string.title_the_price_is) +
                " " + price + "  " +
                resources.getString(R.string.title_the_price_is_info_two)+resources.getString(R.string.info_subscription_yearly)

    }

    override fun onResume() {
        super.onResume()
        // The flag is true if either stored purchase flag is true. For example, oneTimePurchase
        // false and subscriptionPurchase true gives isPurchased true. It is rewritten on every
        // resume, so when both flags are false the premium state is cleared.
        if((prefs.oneTimePurchase) || (prefs.subscriptionPurchase))
            prefs.isPurchased = true
        else
            prefs.isPurchased = false

    }

    companion object

}
