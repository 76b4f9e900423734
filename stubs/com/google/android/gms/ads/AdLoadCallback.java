/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): not served here, and
 * no ad service can be reached. It keeps the calls this app makes; every ad load reports a failure
 * (no fill), so nothing is ever shown.
 */
package com.google.android.gms.ads;

/** Hears whether a full-screen ad of type AdT loaded. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
