/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Banner view: a plain, empty view; a load reports loaded. */
public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener adListener) {
        this.listener = adListener;
    }

    /**
     * Always reports loaded here, while a real banner can fail.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
