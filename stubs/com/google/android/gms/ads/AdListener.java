/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): not served here, and
 * no ad service can be reached. It keeps the calls this app makes; every ad load reports a failure
 * (no fill), so nothing is ever shown.
 */
package com.google.android.gms.ads;

/** Hears what happens to a banner. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
