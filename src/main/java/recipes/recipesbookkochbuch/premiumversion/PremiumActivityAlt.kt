/*
 * Shows a fullscreen premium-upgrade screen that buys either a one-time product or a subscription,
 * chosen by the boolean "subsactive" extra on the launching intent. onCreate sets up the window
 * and view, then builds both billing helpers and passes the activity itself as their PriceInfo
 * callback. The button reads the premium flag from Prefs when it is clicked, and either starts the
 * chosen purchase or shows an "already bought" toast. ThePurchaseInfo writes a received price into
 * the priceinfo text, while the two list callbacks do nothing.
 */
package recipes.recipesbookkochbuch.premiumversion

import android.content.Context
import android.content.Intent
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
import recipes.recipesbookkochbuch.billing.BillingHelperOneTime
import recipes.recipesbookkochbuch.billing.BillingHelperSubscription
import recipes.recipesbookkochbuch.billing.PriceInfo
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityPremiumBinding
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

class PremiumActivityAlt : AppCompatActivity(), PriceInfo {

    private var preferences: SharedPreferences? = null

    private lateinit var extraInfo: Intent
    /**
     * Stays false unless the intent says otherwise, and it picks which helper the button uses.
     */
    private var subspurchase: Boolean = false

    private lateinit var activityPremiumBinding: ActivityPremiumBinding

    private lateinit var priceInfo: PriceInfo
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    private lateinit var billingHelperSubscription: BillingHelperSubscription
    private lateinit var mContext: Context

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

        // The activity is its own PriceInfo, so the helpers built below call back into the
        // overrides in this class.
        priceInfo = this

        extraInfo = intent
        // When the extra is absent, or present and false, the flag stays false and the one-time
        // purchase is used.
        if (extraInfo.hasExtra("subsactive")) {
            subspurchase = extraInfo.getBooleanExtra("subsactive", false)
        }

        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        activityPremiumBinding = ActivityPremiumBinding.inflate(layoutInflater)

        val view: View = activityPremiumBinding.root
        setContentView(view)
        // The helpers are built after the binding is assigned, because ThePurchaseInfo reads the
        // lateinit binding and would throw if it were called back earlier.
        billingHelperOneTime = BillingHelperOneTime(mContext, this, getString(R.string.product_id_purchase), false, priceInfo)
        billingHelperSubscription = BillingHelperSubscription(mContext, this, getString(R.string.product_id_subscribe), priceInfo)

        activityPremiumBinding.premiumbutton.setOnClickListener {

            // The flag is read on every click rather than once in onCreate, so a change stored in
            // Prefs is seen right away.
            if (!prefs.isPurchased) {
                if (!subspurchase) {
                    billingHelperOneTime.purchaseProduct(this.getResources().getString(R.string.product_id_purchase))
                } else
                    billingHelperSubscription.purchaseProduct(this.getResources().getString(R.string.product_id_subscribe))
            } else {
                Toasty.info(
                    mContext,
                    "You have already bought the premium version !",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * These are left empty; only the price callback changes the screen.
     */
    override fun theSKUList(skulist: MutableList<SkuDetails>) {
    }

    override fun theProductsList(skulist: MutableList<ProductDetails>) {
    }

    /**
     * The sku argument is ignored. For example, a price of "2,99 €" gives the text
     * title_the_price_is, a space, "2,99 €", a space, then title_the_price_is_info_two.
     */
    override fun ThePurchaseInfo(sku: String, price: String) {
        activityPremiumBinding.priceinfo.text = resources.getString(R.string.title_the_price_is) +
                " " + price + " " +
                resources.getString(R.string.title_the_price_is_info_two)


    }

    companion object

}
