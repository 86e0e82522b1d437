/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Native ad loader: a load hands a blank native ad to the loaded-listener. */
public class c_2 {
    private final com.google.android.gms.ads.formats.j.b_2 loadedListener;
    private final b_2 adListener;

    c_2(com.google.android.gms.ads.formats.j.b_2 loadedListener, b_2 adListener) {
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadedListener != null) {
                loadedListener.a(new com.google.android.gms.ads.formats.j());
            }
            if (adListener != null) {
                adListener.d();
            }
        });
    }

    /** Builder, for one ad unit. */
    public static class a_2 {
        private com.google.android.gms.ads.formats.j.b_2 loadedListener;
        private b_2 adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(com.google.android.gms.ads.formats.j.b_2 listener) {
            this.loadedListener = listener;
            return this;
        }

        public a_2 a(b_2 listener) {
            this.adListener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public c_2 a() {
            return new c_2(loadedListener, adListener);
        }
    }
}
