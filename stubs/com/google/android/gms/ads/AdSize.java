/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

/** Ad size. A blank banner has no size of its own. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
