/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

/** Ad size; a is the standard banner, 320 by 50. */
public class e_2 {
    public static final e_2 a = new e_2(320, 50);
    final int width;
    final int height;

    e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
