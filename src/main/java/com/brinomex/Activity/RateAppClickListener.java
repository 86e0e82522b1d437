/*
 * Opens this app's store listing through the market scheme. When no installed app handles that
 * scheme, it falls back to the web listing for the same package name.
 */
package com.brinomex.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brinomex.Utill.AdUtils;

class RateAppClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final ImageView imageView;

    RateAppClickListener(MainActivity activity, ImageView view) {
        this.mainActivity = activity;
        this.imageView = view;
    }

    @Override
    public void onClick(View view) {
        AdUtils.animateView(imageView);
        Uri uri = Uri.parse("market://details?id=" + mainActivity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY drops the store screen once the user leaves it. MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task, so this app's own back stack is left as it
        // was.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + mainActivity.getPackageName())));
        }
    }
}
