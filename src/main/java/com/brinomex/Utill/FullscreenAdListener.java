package com.brinomex.Utill;

import android.content.Context;
import android.util.Log;

/**
 * Keeps a fullscreen ad ready by starting a new load after a failure or after closing.
 */
final class FullscreenAdListener extends com.google.android.gms.ads.b_2 {
    final Context context;

    FullscreenAdListener( Context context) {
        this.context =  context;
    }

    public void H() {
        super.H();
    }

    public void d() {
    }

    public void a(int i) {
        super.a(i);
        // Reloads at once on failure; repeated failures keep retrying with no limit or delay.
        AdUtils.loadFullscreenAd(context);
        Log.d("ERRORFULL", "FAILED");
    }

    public void a() {
        super.a();
        // A shown ad cannot be shown again, so closing queues the next one.
        AdUtils.loadFullscreenAd(context);
        Log.d("ERRORFULL", "FAILED");
    }

    public void c() {
        super.c();
        Log.d("ERRORFULL", "FAILED");
    }

    public void e() {
        Log.e("onAdOpened: ", "progressDialog");
        super.e();
    }
}
