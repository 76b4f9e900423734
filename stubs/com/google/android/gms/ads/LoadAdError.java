/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): not served here, and
 * no ad service can be reached. It keeps the calls this app makes; every ad load reports a failure
 * (no fill), so nothing is ever shown.
 */
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure every load ends in here: no ad service, so no fill. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No ad to show: Google Mobile Ads is not served here.", "com.google.android.gms.ads");
    }
}
