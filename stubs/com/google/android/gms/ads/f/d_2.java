/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads.f;

/**
 * Rewarded video ad listener: X() loaded, U() opened, n() started, a(reward) rewarded,
 * o() completed, T() closed, G() left the app, c(code) failed to load.
 */
public interface d_2 {
    void T();

    void c(int errorCode);

    void G();

    void U();

    void X();

    void n();

    void o();

    void a(b_2 reward);
}
