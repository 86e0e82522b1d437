package com.brinomex.Utill;

import com.google.android.gms.ads.formats.j;

/**
 * Stores each loaded native ad for later display by showNativeAd.
 */
final class NativeAdLoadListener implements j.b_2 {
    public void a(j nativeAd) {
        AdUtils.nativeAd =  nativeAd;
    }
}
