/*
 * Shows the app's About screen and routes taps on its rows to rating, sharing, a store search,
 * email contact or an about dialog. onCreate applies the saved color theme before inflating the
 * layout, then sets up the toolbar, an optional banner, the name and version labels and the row
 * listeners. onClick picks the action by view id. The banner, if created, follows the activity's
 * pause and resume. The static mContext is set in onCreate, read by setColorTheme and
 * prepareAdmobBanner, and cleared in onDestroy.
 */
package recipes.recipesbookkochbuch.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import recipes.recipesbookkochbuch.admobstuff.AdmobAdsAdaptive;
import recipes.recipesbookkochbuch.com.dialogs.AboutDialogFragment;
import recipes.recipesbookkochbuch.com.recipes.MainActivity;
import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.SettingsApp;
import recipes.recipesbookkochbuch.com.recipes.config.AppRater;
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityAboutBinding;
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs;
import recipes.recipesbookkochbuch.com.util.DayNightTools;
import recipes.recipesbookkochbuch.com.util.Preferences;
import recipes.recipesbookkochbuch.constentstuff.ConsentFunctions;

public class About extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag under which showAboutDialog adds the dialog fragment to the fragment manager.
     */
    public static final String DIALOG_ABOUT = "about";
    /**
     * Static, so every instance shares it: a later onCreate overwrites it and any instance's
     * onDestroy sets it to null for all of them.
     */
    public static Context mContext;

    TextView app_name;
    TextView version_name;
    LinearLayout rate;
    LinearLayout share;
    LinearLayout moreapps;
    LinearLayout contact;
    LinearLayout privacy;
    LinearLayout about_developer;

    /**
     * Stays null unless onCreate prepared the banner, so the lifecycle methods check for null
     * before forwarding to it.
     */
    private AdmobAdsAdaptive admobAdsAdaptive;
    private ConsentFunctions consentFunctionsKotlin;
    private boolean mIsBackgroundWhite;

    private ActivityAboutBinding binding;
    private DayNightTools dayNightTools;
    private Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before setColorTheme and prepareAdmobBanner run, since both read this static
        // field.
        mContext = this.getBaseContext();
        dayNightTools = new DayNightTools(this);
        prefs = new Prefs(this);
        consentFunctionsKotlin = new ConsentFunctions(this);

        // Change the ColorTheme if DarkMode is not used. In DarkMode night-colors will be used
        if(!dayNightTools.NightModeActive()) {
            // setTheme has to run before the layout is inflated below; otherwise the views would
            // be built with the manifest theme.
            setColorTheme();
        }

        // The binding gives direct access to adViewContainer, so the banner can only be prepared
        // after this inflation.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if(SettingsApp.supportRTL)
            forceRTLIfSupported();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The banner is shown only when the user has not purchased and consent allows ads;
        // otherwise admobAdsAdaptive stays null.
        if(!prefs.isPurchased() && consentFunctionsKotlin.AdsAreServing()){
            prepareAdmobBanner();
        }

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Uses the home indicator drawable held in a static field of MainActivity.
            getSupportActionBar().setHomeAsUpIndicator(MainActivity.drawableHome);
        }
        app_name = findViewById(R.id.app_name);
        version_name = findViewById(R.id.version_name);
        app_name.setText(getResources().getString(R.string.app_name));
        try {
            // Builds the label from this package's versionName, so a versionName of "1.4" gives
            // "Version 1.4".
            version_name.setText("Version " + this.getPackageManager().getPackageInfo(getPackageName(),
                    0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info lookup fails, only the stack trace is printed and the label
            // keeps its layout text.
            e.printStackTrace();
        }
        rate = findViewById(R.id.about_rate);
        share = findViewById(R.id.about_share);
        moreapps = findViewById(R.id.about_moreapps);
        contact = findViewById(R.id.about_contact);
        about_developer = findViewById(R.id.about_developer);
        // Five rows get a listener, and each click reaches onClick with the row as the view.
        rate.setOnClickListener(this);
        share.setOnClickListener(this);
        moreapps.setOnClickListener(this);
        contact.setOnClickListener(this);
        about_developer.setOnClickListener(this);
    }

    // Force RTL layout direction on the window
    private void forceRTLIfSupported() {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked row's id; an id with no matching case falls to default and
        // nothing happens.
        switch (view.getId()) {
            case R.id.about_rate:
                AppRater.rateLink(this);
                break;
            case R.id.about_share:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text is the share_subject_message string followed directly by the
                // package name, a space and a newline.
                String message = getResources().getString(R.string.share_subject_message) + this.getPackageName() + " \n";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_subject));
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_via)));
                break;
            case R.id.about_moreapps:
                try {
                    // Tries the market: scheme first; if no installed activity can handle it, the
                    // catch repeats the same search query on the web store URL.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=" + SettingsApp.developer_name_store)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=" + SettingsApp.developer_name_store)));
                }
                break;
            case R.id.about_contact:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL takes an array of addresses; here it holds the single configured
                // contact address.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{SettingsApp.contactMail});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.contact_title));
                emailIntent.setType("text/plain");

                // Prefer the Gmail app if it is installed
                final PackageManager pm = getPackageManager();
                // Lists every activity that can handle the plain-text send intent, so the loop
                // below can pick a mail app.
                final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
                ResolveInfo bestResolve = null;
                // Keeps the last match whose package ends in ".gm" or whose activity name contains
                // "gmail" in any case; with no match, bestResolve stays null.
                for (final ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm")
                            || info.activityInfo.name.toLowerCase().contains("gmail"))
                        bestResolve = info;
                // A match makes the intent explicit to that activity; otherwise it stays implicit
                // and the system lets the user choose.
                if (bestResolve != null)
                    emailIntent.setClassName(bestResolve.activityInfo.packageName, bestResolve.activityInfo.name);
                startActivity(emailIntent);
                break;

            case R.id.about_developer:
                showAboutDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow behaves like back; true is returned for every item, so any other
        // item is also reported as handled.
        int id = item.getItemId();
        if (id == android.R.id.home) {onBackPressed();}
        return true;
    }

    private void showAboutDialog() {
        // Shown through the support fragment manager under the DIALOG_ABOUT tag.
        AboutDialogFragment dialog = AboutDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), DIALOG_ABOUT);
    }

    private void setColorTheme() {
        // Maps the stored COLOR_THEME index to a style, e.g. 9 selects TealTheme; a value outside
        // 0 to 20 matches no case, and the manifest theme stays in effect.
        int colorTheme = Preferences.getSettingsFromPreferences(mContext, "COLOR_THEME");
        switch (colorTheme) {
            case 0:
                setTheme(R.style.DeeppinkTheme);
                break;
            case 1:
                setTheme(R.style.PinkTheme);
                break;
            case 2:
                setTheme(R.style.IndigoTheme);
                break;
            case 3:
                setTheme(R.style.PurpleTheme);
                break;
            case 4:
                setTheme(R.style.DeepPurpleTheme);
                break;
            case 5:
                setTheme(R.style.RedTheme);
                break;
            case 6:
                setTheme(R.style.BlueTheme);
                break;
            case 7:
                setTheme(R.style.LightBlueTheme);
                break;
            case 8:
                setTheme(R.style.CyanTheme);
                break;
            case 9:
                setTheme(R.style.TealTheme);
                break;
            case 10:
                setTheme(R.style.GreenTheme);
                break;
            case 11:
                setTheme(R.style.LightGreenTheme);
                break;
            case 12:
                setTheme(R.style.LimeTheme);
                break;
            case 13:
                setTheme(R.style.YellowTheme);
                break;
            case 14:
                setTheme(R.style.AmberTheme);
                break;
            case 15:
                setTheme(R.style.OrangeTheme);
                break;
            case 16:
                setTheme(R.style.DeepOrangeTheme);
                break;
            case 17:
                setTheme(R.style.BrownTheme);
                break;
            case 18:
                setTheme(R.style.GreyTheme);
                break;
            case 19:
                setTheme(R.style.BlueGreyTheme);
                break;
            case 20:
                setTheme(R.style.BlackWhiteTheme);
                break;

        }
    }

    void prepareAdmobBanner() {
        // Passes the static base context and the binding's container, so this must run after
        // onCreate has set mContext and inflated the binding.
        admobAdsAdaptive = new AdmobAdsAdaptive(mContext, binding.adViewContainer);
        admobAdsAdaptive.prepareAdmobBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps the banner in step with the screen's visibility; when
        // no banner was prepared, nothing is called.
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static context must not keep the finished screen alive.
        mContext = null;
    }
}
