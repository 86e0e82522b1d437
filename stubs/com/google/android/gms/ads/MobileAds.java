/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Ads start-up; nothing to set up for blank ads. */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
