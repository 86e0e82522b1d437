package com.brinomex.Utill;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Logs banner ad events and removes the banner when loading fails.
 */
final class BannerAdListener extends com.google.android.gms.ads.b_2 {
    final LinearLayout layout;

    BannerAdListener(LinearLayout linearLayout) {
        layout =  linearLayout;
    }

    public void a(int i) {
        Log.e("Ads_banaer", "onAdFailedToLoad");
        this.layout.removeAllViews();
        // Hides the shared static banner, which is the one most recently made by loadBannerAd.
        AdUtils.bannerAd.setVisibility(View.GONE);
    }

    public void H() {
        super.H();
    }

    public void d() {
        Log.e("Ads_banaer", "onAdLoaded");
    }

    public void a() {
        Log.e("Ads_banaer", "onAdClosed");
    }

    public void c() {
        Log.e("Ads_banaer", "onAdLeftApplication");
    }

    public void e() {
        Log.e("Ads_banaer", "onAdOpened");
    }
}
