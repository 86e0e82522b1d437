/*
 * Plays the press animation on the icon and then hands off to MainActivity.shareApp.
 */
package com.brinomex.Activity;

import android.view.View;
import android.widget.ImageView;

import com.brinomex.Utill.AdUtils;

class ShareAppClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final ImageView imageView;

    ShareAppClickListener(MainActivity activity, ImageView view) {
        this.mainActivity = activity;
        this.imageView = view;
    }

    @Override
    public void onClick(View view) {
        AdUtils.animateView(imageView);
        mainActivity.shareApp();
    }
}
