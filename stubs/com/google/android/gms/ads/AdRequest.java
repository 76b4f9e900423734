/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): not served here, and
 * no ad service can be reached. It keeps the calls this app makes; every ad load reports a failure
 * (no fill), so nothing is ever shown.
 */
package com.google.android.gms.ads;

/** A request for one ad. */
public class AdRequest {

    /** The request was valid, but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
