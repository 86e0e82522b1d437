/*
 * Plays the press animation on the icon, then opens the developer's store page as a web address
 * with ACTION_VIEW, letting the system choose the Play Store app or a browser.
 */
package com.brinomex.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brinomex.Utill.AdUtils;

class DeveloperPageClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final ImageView imageView;

    DeveloperPageClickListener(MainActivity activity, ImageView view) {
        this.mainActivity = activity;
        this.imageView = view;
    }

    @Override
    public void onClick(View view) {
        AdUtils.animateView(imageView);
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mainActivity.startActivity(intent);
    }
}
