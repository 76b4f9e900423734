package recipes.recipesbookkochbuch.constentstuff;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Consent for ads through UMP. UMP and its consent form write the IAB TCF strings into the default
 * SharedPreferences; the checks here read them.
 */
public class CheckConsent {

    private static final String CONSENTSTUFF = "CONSENTSTUFF";
    // Google's id in the IAB vendor list.
    private static final int GOOGLE_VENDOR_ID = 755;
    private static final List<String> GDPR_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ",
            "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
            "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH");

    private final Activity mActivity;
    private final Context mContext;
    private final ConsentInformation consentInformation;
    private final SharedPreferences preferences;

    public CheckConsent(Activity activity, Context context) {
        mActivity = activity;
        mContext = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        consentInformation = UserMessagingPlatform.getConsentInformation(mContext);
    }

    /**
     * True when the GDPR applies to the user: as the stored TCF data says (IABTCF_gdprApplies = 1)
     * once a consent check has run, before that when the SIM's, network's or locale's country is in
     * the EEA, the UK or Switzerland.
     */
    public boolean IsUserinEurope() {
        if (preferences.contains("IABTCF_gdprApplies")) return preferences.getInt("IABTCF_gdprApplies", 0) == 1;
        TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        if ((country == null || country.isEmpty()) && telephony != null) country = telephony.getNetworkCountryIso();
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
        return GDPR_COUNTRIES.contains(country.toUpperCase(Locale.ROOT));
    }

    /** Asks UMP for the current consent information and shows the consent form if it is required. */
    public void initConsentCheck() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(mActivity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(mActivity, formError -> {
                    if (formError != null) Log.e(CONSENTSTUFF, "Consent form: " + formError.getMessage());
                }),
                requestError -> Log.e(CONSENTSTUFF, "Consent info update: " + requestError.getMessage()));
    }

    public Boolean AdsAreServing() {
        return new ConsentFunctions(mContext).AdsAreServing();
    }

    /**
     * Personalised ads need, where the GDPR applies, consent to purposes 1, 3 and 4 and consent or
     * legitimate interest for purposes 2, 7, 9 and 10, with Google as vendor covered the same way.
     */
    public boolean canShowPersonalizedAds(Context context) {
        SharedPreferences tcf = PreferenceManager.getDefaultSharedPreferences(context);
        if (tcf.getInt("IABTCF_gdprApplies", 0) != 1) return true;
        String purposeConsents = tcf.getString("IABTCF_PurposeConsents", "");
        String purposeInterests = tcf.getString("IABTCF_PurposeLegitimateInterests", "");
        boolean googleConsent = isSet(tcf.getString("IABTCF_VendorConsents", ""), GOOGLE_VENDOR_ID);
        boolean googleInterest = isSet(tcf.getString("IABTCF_VendorLegitimateInterests", ""), GOOGLE_VENDOR_ID);
        for (int purpose : new int[]{1, 3, 4}) {
            if (!(googleConsent && isSet(purposeConsents, purpose))) return false;
        }
        for (int purpose : new int[]{2, 7, 9, 10}) {
            if (!((googleConsent && isSet(purposeConsents, purpose))
                    || (googleInterest && isSet(purposeInterests, purpose)))) return false;
        }
        return true;
    }

    // TCF bit strings hold '1' at position n (counted from 1) for a purpose or vendor n.
    private static boolean isSet(String bits, int position) {
        return bits.length() >= position && bits.charAt(position - 1) == '1';
    }

    /** Opens UMP's privacy options form, where the user can change the consent given. */
    public void loadFormoptionsfromUserlink() {
        UserMessagingPlatform.showPrivacyOptionsForm(mActivity, formError -> {
            if (formError != null) Log.e(CONSENTSTUFF, "Privacy options: " + formError.getMessage());
        });
    }
}
