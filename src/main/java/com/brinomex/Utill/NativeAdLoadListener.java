/*
 * Stores each loaded native ad in AdUtils.nativeAd, replacing any earlier one, for showNativeAd to
 * display.
 */
package com.brinomex.Utill;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        AdUtils.nativeAd =  nativeAd;
    }
}
