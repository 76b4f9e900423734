package recipes.recipesbookkochbuch.constentstuff;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Decides whether ads may be shown. It combines the UMP consent status with the IAB TCF strings
 * stored in the default SharedPreferences.
 */
public class ConsentFunctions {

    private ConsentInformation consentInformation;
    private ConsentForm consentForm;
    private String vendorconsent;
    private String LegitimateInterests;
    private String consinfosaved;
    private String CONSENTSTUFF = "Consentinfos";
    private Context mContext;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public ConsentFunctions(Context context) {
        mContext = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = preferences.edit();
        consentInformation = UserMessagingPlatform.getConsentInformation(mContext);
    }

    /**
     * Returns true when consent is not required. Otherwise all three must hold: the
     * purpose-consent string matches one listed case exactly, some vendor bit is "1", and the
     * legitimate-interest string equals one of two patterns. Every other combination gives false.
     */
    public Boolean AdsAreServing() {
        Boolean boo = false;
        // Missing keys read as "". That makes the vendor check false, so the result is false
        // unless consent is not required.
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "");
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        int consinfo = consentInformation.getConsentStatus();

        if (consinfo == ConsentInformation.ConsentStatus.NOT_REQUIRED) {// consent not required
            return true;
        } else {
            /*** Consent is required.
             * If user has consented at all, SharedPreferences are set and will return either 0 or 1
             * Else not yet consent question triggered.
             */
            boo = vendorconsent.contains("1");
            // The default "0" matches no case, so a missing purpose string falls to default and
            // returns false.
            consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0");
            // Matching is on the whole string. A string that is longer or shorter but has the same
            // leading digits is rejected.
            switch (consinfosaved) {
                case "1111111111":// all 10 positive
                case "1111111011":// all positive  but permission&proc data
                case "1111001011":// all positive  but permission&PGD
                case "1111001001":// all positive  but permission&PGD / content personalisation
                case "1100001011":// only improve//developing products

                case "1000001011":// measurement//ads&content by user only//content&ads measurement//products
                case "11":// all negative + store&acces
                case "1011":// all negative + store&acces + measurement
                    if (boo == true) {
                        if (LegitimateInterests.equals("0100111011") || LegitimateInterests.equals("0100001011")) {//active
                            return true;
                        } else {//not active
                            return false;
                        }
                    } else if (boo == false) {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
        }
        return boo;
    }
}
