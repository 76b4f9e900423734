package recipes.recipesbookkochbuch.constentstuff;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Same decision as ConsentFunctions with narrower rules. "1111001001" is not an accepted purpose
 * string, and only one legitimate-interest pattern passes.
 */
public class ConsentFunctionsAlt {

    private ConsentInformation consentInformation;
    private ConsentForm consentForm;
    private String vendorconsent;
    private String LegitimateInterests;
    private String consinfosaved;
    private String CONSENTSTUFF = "Consentstuff";
    private Context mContext;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public ConsentFunctionsAlt(Context context) {
        mContext = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = preferences.edit();
        consentInformation = UserMessagingPlatform.getConsentInformation(mContext);
    }

    /**
     * Returns true when consent is not required. Otherwise it needs an exact listed purpose
     * string, at least one "1" among vendor consents, and the legitimate-interest string
     * "0100111011". Anything else gives false.
     */
    public Boolean AdsAreServing() {
        Boolean boo = false;
        // An absent key reads as "", so without stored consent the result is false whenever
        // consent is required.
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
            // The default "0" matches no case. Without a stored purpose string the method returns
            // false.
            consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0");
            switch (consinfosaved) {
                case "1111111111":// all 10 positive
                case "1111111011":// all positive  but permission&proc data
                case "1111001011":// all positive  but permission&PGD
                case "1100001011":// only improve//developing products

                case "1000001011":// measurement//ads&content by user only//content&ads measurement//products
                case "11":// all negative + store&acces
                case "1011":// all negative + store&acces + measurement
                    if (boo == true) {
                        // "0100001011" returns false here, while ConsentFunctions accepts it.
                        if (LegitimateInterests.equals("0100111011")) {//active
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
