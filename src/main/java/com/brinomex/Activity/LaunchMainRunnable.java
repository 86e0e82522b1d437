/*
 * Opens MainActivity and then finishes the splash screen, so pressing back from MainActivity does
 * not return to it.
 */
package com.brinomex.Activity;

import android.content.Intent;

class LaunchMainRunnable implements Runnable {
    final Splash_activity splashActivity;

    LaunchMainRunnable(Splash_activity splash_activity) {
        this.splashActivity = splash_activity;
    }

    @Override
    public void run() {
        Intent launchMainIntent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(launchMainIntent);
        splashActivity.finish();
    }
}
