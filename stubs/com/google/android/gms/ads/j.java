/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Ads start-up under its short name, and the shared rewarded video ad. */
public class j {
    private static com.google.android.gms.ads.f.c_2 rewardedVideoAd;

    public static void a(Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    public static synchronized com.google.android.gms.ads.f.c_2 a(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new com.google.android.gms.ads.f.c_2();
        }
        return rewardedVideoAd;
    }
}
