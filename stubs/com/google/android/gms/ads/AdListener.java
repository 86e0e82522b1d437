/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

/** Told of a banner's, an interstitial's or a native ad's load and show. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
