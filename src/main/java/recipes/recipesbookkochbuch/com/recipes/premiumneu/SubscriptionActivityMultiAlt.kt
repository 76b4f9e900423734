/*
 * A full-screen Android screen sells three subscription terms (monthly, three-month and yearly)
 * through BillingHelperSubscriptionSubsPrefMultiSKUS and shows each term's price. onCreate
 * inflates the view binding, builds the billing helper and passes this activity to it as the
 * PriceInfo listener; ThePurchaseInfo then writes each reported price into the matching label.
 * Purchase state is shared through Prefs: onResume recomputes isPurchased, and each button reads
 * that flag to decide whether to start a purchase or only show a notice.
 */
package recipes.recipesbookkochbuch.com.recipes.premiumneu

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.SkuDetails
import es.dmoral.toasty.Toasty
import recipes.recipesbookkochbuch.billing.BillingHelperSubscriptionSubsPref
import recipes.recipesbookkochbuch.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import recipes.recipesbookkochbuch.billing.PriceInfo
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityPremiumSubscriptionMultiBinding
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs

class SubscriptionActivityMultiAlt : AppCompatActivity() , PriceInfo {

    private lateinit var mContext: Context
    private lateinit var priceInfo: PriceInfo
    private lateinit var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS
    private var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref? = null
    private lateinit var activityPremiumSubscriptionMultiBinding: ActivityPremiumSubscriptionMultiBinding



    private var preferences: SharedPreferences? = null
    private lateinit var    prefs: Prefs

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Window features must be requested before setContentView further down, or Android rejects
        // the request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        mContext = this
        prefs= Prefs(mContext)
        // The activity is its own PriceInfo, so prices the helper reports come back to
        // ThePurchaseInfo in this class.
        priceInfo = this


        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        activityPremiumSubscriptionMultiBinding = ActivityPremiumSubscriptionMultiBinding.inflate(layoutInflater)
        val view = activityPremiumSubscriptionMultiBinding.root
        setContentView(view)

        // The helper is built after setContentView, so any price callback that writes to the
        // binding finds the views already inflated.
        billingHelperSubscriptionSubsPrefMultiSKUS = BillingHelperSubscriptionSubsPrefMultiSKUS(
            mContext,
            this,
            priceInfo
        )



        activityPremiumSubscriptionMultiBinding.premiumbuttonmonthly.setOnClickListener{
            // onResume runs after onCreate and before the user can tap, so isPurchased already
            // holds the value recomputed from the stored purchase flags.
            if (!prefs!!.isPurchased) {
                // The same string resource is matched in ThePurchaseInfo, which keeps each button
                // paired with its price label.
                val SKU = resources.getString(R.string.product_id_cookbook_subscribe_monthly)
                billingHelperSubscriptionSubsPrefMultiSKUS!!.purchaseProduct(SKU)
            } else {

                val toasty=Toasty.info(mContext,getString(R.string.premium_already_bought),Toast.LENGTH_LONG)
                toasty.show()

            }
        }
        activityPremiumSubscriptionMultiBinding.premiumbuttonthreemonths.setOnClickListener{
            if (!prefs!!.isPurchased) {
                val SKU = resources.getString(R.string.product_id_cookbook_subscribe_threemonth)
                billingHelperSubscriptionSubsPrefMultiSKUS!!.purchaseProduct(SKU)
            } else {

                val toasty=Toasty.info(mContext,getString(R.string.premium_already_bought),Toast.LENGTH_LONG)
                toasty.show()

            }
        }
        activityPremiumSubscriptionMultiBinding.premiumbuttonyearly.setOnClickListener{
            if (!prefs!!.isPurchased) {
                val SKU = resources.getString(R.string.product_id_cookbook_subscribe_yearly)
                billingHelperSubscriptionSubsPrefMultiSKUS!!.purchaseProduct(SKU)
            } else {

                val toasty=Toasty.info(mContext,getString(R.string.premium_already_bought),Toast.LENGTH_LONG)
                toasty.show()

            }
        }

    }

    override fun ThePurchaseInfo(sku: String?, price: String?) {
        // Matching is by exact string equality, so a null or unknown sku falls through every
        // branch and no label changes. For the yearly SKU with price "4,99 €", priceyearly shows "
        // 4,99 € ". A null price would print as " null ".
        if (sku == resources.getString(R.string.product_id_cookbook_subscribe_monthly)) {

            activityPremiumSubscriptionMultiBinding.pricemonthly.text =" $price "

        } else if (sku == resources.getString(R.string.product_id_cookbook_subscribe_threemonth)) {
            activityPremiumSubscriptionMultiBinding.pricethreemonth.text =" $price "
        } else if (sku == resources.getString(R.string.product_id_cookbook_subscribe_yearly)) {
            activityPremiumSubscriptionMultiBinding.priceyearly.text =" $price "
        }



    }

    override fun theSKUList(skulist: List<SkuDetails>?) {

    }


    override fun onResume() {
        super.onResume()

        // Either stored flag is enough to unlock the screen. If oneTimePurchase is false and
        // subscriptionPurchase is true, isPurchased becomes true. Only when both are false does it
        // become false, and the buttons then start purchases again.
        if (prefs!!.oneTimePurchase||prefs!!.subscriptionPurchase) {
            prefs!!.isPurchased = true
        } else {
            prefs!!.isPurchased = false
        }
    }

    companion object {

    }
}
