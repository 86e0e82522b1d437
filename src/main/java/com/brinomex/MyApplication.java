package com.brinomex;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;

/**
 * Application entry point; runs once per process before any activity, so process-wide setup and
 * the shared context live here.
 */
public class MyApplication extends Application {

    static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so anything MultiDex.install sets up with this context is ready before
        // other components start.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(getApplicationContext());

        appContext = getApplicationContext();

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

    }
}
