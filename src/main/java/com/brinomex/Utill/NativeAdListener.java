package com.brinomex.Utill;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs native ad events; the loaded ad itself reaches NativeAdLoadListener.
 */
final class NativeAdListener extends AdListener {

    /**
     * The int is the load error code. It is not logged, so every failure logs the same line.
     */
    public void onAdFailedToLoad(int i) {
        Log.e("Ads_native", "onAdFailedToLoad");
    }

    public void onAdLoaded() {
        Log.e("Ads_native", "onAdLoaded");
    }

    public void onAdClosed() {
        Log.e("Ads_native", "onAdClosed");
    }

    public void onAdLeftApplication() {
        Log.e("Ads_native", "onAdLeftApplication");
    }

    public void onAdOpened() {
        Log.e("Ads_native", "onAdOpened");
    }
}
