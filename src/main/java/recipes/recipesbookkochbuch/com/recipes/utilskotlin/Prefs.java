package recipes.recipesbookkochbuch.com.recipes.utilskotlin;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * App state kept in the private preference file "recipes_prefs": purchase flags, trial and ad
 * counters, the advertising id and the last camera target. Written in Java so that Kotlin callers
 * can use both the property form (prefs.isPurchased, prefs.interstitCount) and the getter form
 * (prefs.isPurchased(), prefs.getInterstitCount()), as they do.
 * The file is not the default preference file, so PrefsBackup's backup never carries the purchase
 * flags or the trial count. nightDayMode and purposeConsent read the default preferences, where
 * the settings switch and the consent strings are written.
 */
public class Prefs {

    private static final String PREFS_FILENAME = "recipes_prefs";

    private static final String IS_PURCHASED = "is_purchased";
    private static final String SUBSCRIPTION_PURCHASE = "subscription_purchase";
    private static final String ONE_TIME_PURCHASE = "one_time_purchase";
    private static final String INTERSTIT_COUNT = "interstit_count";
    private static final String DEMO_APP_COUNT = "demo_app_count";
    private static final String AD_ID_VALUE = "ad_id_value";
    private static final String CAMERA_PIC = "camera_pic";
    private static final String ROTATE_CAMPIC = "rotate_campic";

    // Written by SettingsFragment's day/night switch (settings.xml) in the default preferences.
    private static final String NIGHT_DAY_MODE = "activate_daynight_pref";
    // Written by the consent form in the default preferences (IAB TCF).
    private static final String PURPOSE_CONSENT = "IABTCF_PurposeConsents";

    /**
     * Recipes an unpaid user may add while ads are not serving (MainListFragment's trial dialog).
     */
    private static final int DEMO_APP_COUNT_START = 10;

    private final SharedPreferences prefs;
    private final SharedPreferences defaultPrefs;

    public Prefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isPurchased() {
        return prefs.getBoolean(IS_PURCHASED, false);
    }

    public void setPurchased(boolean purchased) {
        prefs.edit().putBoolean(IS_PURCHASED, purchased).apply();
    }

    public boolean getSubscriptionPurchase() {
        return prefs.getBoolean(SUBSCRIPTION_PURCHASE, false);
    }

    public void setSubscriptionPurchase(boolean subscriptionPurchase) {
        prefs.edit().putBoolean(SUBSCRIPTION_PURCHASE, subscriptionPurchase).apply();
    }

    public boolean getOneTimePurchase() {
        return prefs.getBoolean(ONE_TIME_PURCHASE, false);
    }

    public void setOneTimePurchase(boolean oneTimePurchase) {
        prefs.edit().putBoolean(ONE_TIME_PURCHASE, oneTimePurchase).apply();
    }

    /**
     * Starts at 1: the callers show an interstitial when it reaches 3 and then set it back to 1.
     */
    public int getInterstitCount() {
        return prefs.getInt(INTERSTIT_COUNT, 1);
    }

    public void setInterstitCount(int interstitCount) {
        prefs.edit().putInt(INTERSTIT_COUNT, interstitCount).apply();
    }

    public int getDemoAppCount() {
        return prefs.getInt(DEMO_APP_COUNT, DEMO_APP_COUNT_START);
    }

    public void setDemoAppCount(int demoAppCount) {
        prefs.edit().putInt(DEMO_APP_COUNT, demoAppCount).apply();
    }

    public String getAdIdValue() {
        return prefs.getString(AD_ID_VALUE, "");
    }

    public void setAdIdValue(String adIdValue) {
        prefs.edit().putString(AD_ID_VALUE, adIdValue).apply();
    }

    public String getPurposeConsent() {
        return defaultPrefs.getString(PURPOSE_CONSENT, "");
    }

    public boolean getNightDayMode() {
        return defaultPrefs.getBoolean(NIGHT_DAY_MODE, false);
    }

    public String getCameraPic() {
        return prefs.getString(CAMERA_PIC, "");
    }

    public void setCameraPic(String cameraPic) {
        prefs.edit().putString(CAMERA_PIC, cameraPic).apply();
    }

    public boolean isRotateCampic() {
        return prefs.getBoolean(ROTATE_CAMPIC, false);
    }
}
