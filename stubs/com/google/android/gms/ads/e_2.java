/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

/** Ad size; a is the standard banner. A blank banner has no size of its own. */
public class e_2 {
    public static final e_2 a = new e_2();
}
