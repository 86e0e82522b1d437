package com.brinomex.Utill;

import android.util.Log;

/**
 * Logs native ad events; the loaded ad itself reaches NativeAdLoadListener.
 */
final class NativeAdListener extends com.google.android.gms.ads.b_2 {

    public void a(int i) {
        Log.e("Ads_native", "onAdFailedToLoad");
    }

    public void d() {
        Log.e("Ads_native", "onAdLoaded");
    }

    public void a() {
        Log.e("Ads_native", "onAdClosed");
    }

    public void c() {
        Log.e("Ads_native", "onAdLeftApplication");
    }

    public void e() {
        Log.e("Ads_native", "onAdOpened");
    }
}
