/*
 * Handles a banner's load events: on failure it empties the container it was given and hides the
 * banner stored in AdUtils; the other events are only logged.
 */
package com.brinomex.Utill;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {
    final LinearLayout layout;

    BannerAdListener(LinearLayout linearLayout) {
        layout =  linearLayout;
    }

    public void onAdFailedToLoad(int i) {
        Log.e("Ads_banaer", "onAdFailedToLoad");
        this.layout.removeAllViews();
        // Goes through the static field, so it hides whichever banner loadBannerAd created last.
        AdUtils.bannerAd.setVisibility(View.GONE);
    }

    public void onAdClicked() {
        super.onAdClicked();
    }

    public void onAdLoaded() {
        Log.e("Ads_banaer", "onAdLoaded");
    }

    public void onAdClosed() {
        Log.e("Ads_banaer", "onAdClosed");
    }

    public void onAdLeftApplication() {
        Log.e("Ads_banaer", "onAdLeftApplication");
    }

    public void onAdOpened() {
        Log.e("Ads_banaer", "onAdOpened");
    }
}
