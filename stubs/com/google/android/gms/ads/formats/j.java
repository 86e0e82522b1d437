/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.n;

/** Unified native ad, blank: no assets and a video controller without video. */
public class j {
    private final n videoController = new n();

    /** Advertiser. */
    public String a() {
        return null;
    }

    /** Body. */
    public String b() {
        return null;
    }

    /** Call to action. */
    public String c() {
        return null;
    }

    /** Headline. */
    public String d() {
        return null;
    }

    /** Icon. */
    public a_2 e() {
        return null;
    }

    /** Price. */
    public String g() {
        return null;
    }

    /** Star rating. */
    public Double h() {
        return null;
    }

    /** Store. */
    public String i() {
        return null;
    }

    public n j() {
        return videoController;
    }

    /** An image asset. */
    public abstract static class a_2 {
        public abstract Drawable a();
    }

    /** Told when a native ad has loaded. */
    public interface b_2 {
        void a(j nativeAd);
    }
}
