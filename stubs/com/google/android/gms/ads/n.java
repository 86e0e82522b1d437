/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

/** Video controller of a native ad; a blank ad has no video. */
public class n {
    public boolean a() {
        return false;
    }

    public void a(a_2 lifecycleCallbacks) {
    }

    /** Video lifecycle callbacks; a() is the end of the video. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
