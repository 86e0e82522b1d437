/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Ads start-up, with nothing to set up for blank ads, and the shared rewarded video ad. */
public class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;

    /**
     * This does nothing here, unlike the real SDK start.
     */
    public static void initialize(Context context, String appId) {
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
