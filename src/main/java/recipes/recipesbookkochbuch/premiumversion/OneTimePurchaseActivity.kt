/*
 * Shows a fullscreen screen that sells the one-time premium product through BillingHelperOneTime.
 * onCreate sets the window flags, inflates the binding, builds the billing helper with the
 * activity as its PriceInfo, and wires the premium button. ThePurchaseInfo receives a price and
 * writes it into the binding's text view. onResume recomputes Prefs.isPurchased from the two
 * stored purchase flags. The click handler reads that value and either starts the purchase or
 * shows an info toast; onResume runs after onCreate and before the user can tap, so the click sees
 * the refreshed flag.
 */
package recipes.recipesbookkochbuch.premiumversion

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.SkuDetails
import es.dmoral.toasty.Toasty
import recipes.recipesbookkochbuch.billing.BillingHelperOneTime
import recipes.recipesbookkochbuch.billing.PriceInfo
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityPremiumOnetimeBinding
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

/**
 * One-time purchase screen: its button buys the one-time product, unless Prefs already records a
 * purchase. The activity is its own PriceInfo, so the product's price lands in the price text.
 */
class OneTimePurchaseActivity : AppCompatActivity(), PriceInfo {

    private lateinit var activityPremiumOnetimeBinding: ActivityPremiumOnetimeBinding

    private lateinit var priceInfo: PriceInfo
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    private lateinit var mContext: Context

    private lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView adds content, or the
        // window rejects the request with an exception, so this stays ahead of the inflation
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val decorView = window.decorView
        mContext = this
        // Prefs needs mContext, which is why the context is assigned one line earlier.
        prefs = Prefs(mContext)

        priceInfo = this

        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        activityPremiumOnetimeBinding = ActivityPremiumOnetimeBinding.inflate(layoutInflater)
        setContentView(activityPremiumOnetimeBinding.root)

        // Created after the binding, because ThePurchaseInfo writes into it.
        billingHelperOneTime = BillingHelperOneTime(
            mContext, this, resources.getString(R.string.product_id_purchase), false, priceInfo
        )

        activityPremiumOnetimeBinding.premiumbutton.setOnClickListener {
            // Reads the flag set in onResume, so a purchase recorded by either the one-time or the
            // subscription flow only shows the toast instead of starting a second purchase.
            if (!prefs.isPurchased) {
                billingHelperOneTime.purchaseProduct(resources.getString(R.string.product_id_purchase))
            } else {
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun theSKUList(skulist: MutableList<SkuDetails>?) {
    }

    override fun ThePurchaseInfo(sku: String, price: String) {
        // Joins three parts with single spaces: the first title string, the price exactly as
        // received, then the second title string; a price "2,99 €" gives "<first title> 2,99 €
        // <second title>".
        activityPremiumOnetimeBinding.priceinfo.text = resources.getString(R.string.title_the_price_is) +
                " " + price + " " +
                resources.getString(R.string.title_the_price_is_info_two)
    }

    override fun onResume() {
        super.onResume()
        // isPurchased follows the two purchase flags, as on the other premium screens.
        prefs.isPurchased = prefs.oneTimePurchase || prefs.subscriptionPurchase
    }
}
