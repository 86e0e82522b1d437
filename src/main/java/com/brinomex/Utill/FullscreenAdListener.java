/*
 * Keeps an interstitial on hand: after a failed load or a closed ad it calls
 * AdUtils.loadFullscreenAd, which builds a new ad with a new listener of this class.
 */
package com.brinomex.Utill;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class FullscreenAdListener extends AdListener {
    final Context context;

    FullscreenAdListener( Context context) {
        this.context =  context;
    }

    public void onAdClicked() {
        super.onAdClicked();
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // Retries at once; each retry creates a new ad and listener, so repeated failures lead to
        // further loads.
        AdUtils.loadFullscreenAd(context);
        Log.d("ERRORFULL", "FAILED");
    }

    public void onAdClosed() {
        super.onAdClosed();
        AdUtils.loadFullscreenAd(context);
        Log.d("ERRORFULL", "FAILED");
    }

    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.d("ERRORFULL", "FAILED");
    }

    public void onAdOpened() {
        Log.e("onAdOpened: ", "progressDialog");
        super.onAdOpened();
    }
}
