/*
 * Shows a screen offering two ways to unlock the app, a subscription and a one-time purchase, each
 * on a button that starts the matching activity and then closes this one. An adaptive banner ad is
 * set up in onCreate, paused in onPause and resumed in onPostResume, so it must be created before
 * those callbacks run. The toolbar serves as the action bar with an Up arrow, and choosing Home
 * finishes the activity.
 */
package recipes.recipesbookkochbuch.premiumversion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import recipes.recipesbookkochbuch.admobstuff.AdmobAdsAdaptive;
import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityPurchaseMainBinding;
import recipes.recipesbookkochbuch.com.recipes.premiumneu.SubscriptionActivityMulti;
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs;

public class PurchaseMainActivity extends AppCompatActivity {

    private int profileid;
    private String[] lables;
    private MaterialButton export_btn;
    private Context mContext;
    private AdmobAdsAdaptive admobAdsAdaptive;

    private Boolean xlsattach = false;
    private String emailattachtype = "";
    String[] diversitems, fooditems, drinkitems, insulinitems;
    Uri createdDocument;
    Uri writeCsvfile;
    Uri writeExcelfile;
    private Prefs prefs;
    private ActivityPurchaseMainBinding activityPurchaseMainBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content view first, because the banner container and
        // both buttons are reached through it.
        activityPurchaseMainBinding = ActivityPurchaseMainBinding.inflate(getLayoutInflater());
        setContentView(activityPurchaseMainBinding.getRoot());

        /**
         * Admob banner
         */

        admobAdsAdaptive = new AdmobAdsAdaptive(this, activityPurchaseMainBinding.contentpurchasemain.adViewContainer);
        // Creating the banner object here in onCreate lets onPause and onPostResume below use it
        // without a null check in the normal lifecycle order.
        admobAdsAdaptive.prepareAdmobBanner();

        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This relies on setSupportActionBar having run on the line before, so the support action
        // bar is the toolbar just installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new Prefs(this);

        /**Subscription for unlocking the full app*/

        activityPurchaseMainBinding.contentpurchasemain.monthlysubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 *Starting Activity for Subscription:
                 */
                Intent subscripintent = new Intent(PurchaseMainActivity.this, SubscriptionActivityMulti.class);
                startActivity(subscripintent);
                // Finishing here drops this screen from the back stack, so leaving the
                // subscription screen does not return to it.
                finish();
            }
        });

        /**One time Purchase for unlocking the full app*/

        activityPurchaseMainBinding.contentpurchasemain.ontimepurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 *Starting Activity for One time Purchase:
                 */
                Intent subscripintent = new Intent(PurchaseMainActivity.this, OneTimePurchaseActivity.class);
                startActivity(subscripintent);
                // Same pattern as the subscription button: start the purchase screen, then close
                // this one.
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_export_fragment, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/Up closes the activity.
        int id = item.getItemId();

        // This is the Up arrow enabled in onCreate; it closes the screen instead of navigating to
        // a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private final static String AUTHORITY = "recipes.recipesbookkochbuch.com.recipes.fileprovider";
    private static final int CSV_WRITE_REQUEST_CODE = 9504;
    private static final int EXCEL_WRITE_REQUEST_CODE = 9520;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
    }

    // Pause and resume the banner together with the activity.
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the banner while the activity is not in the foreground.
        admobAdsAdaptive.pause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The banner resumes in onPostResume, after the activity has finished resuming.
        admobAdsAdaptive.resume();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
