/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads.f;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.d_2;

/** Rewarded video ad: loads blank, and a show reports the reward then closed. */
public class c_2 {
    private com.google.android.gms.ads.f.d_2 listener;
    private boolean loaded;

    public void a(String adUnitId, d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.X();
            }
        });
    }

    public void a(com.google.android.gms.ads.f.d_2 rewardedListener) {
        this.listener = rewardedListener;
    }

    public boolean P() {
        return loaded;
    }

    public void y() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(new b_2());
                listener.T();
            }
        });
    }
}
