/*
 * Plays the press animation, then asks the system to pick a video from external media storage. The
 * choice returns to MainActivity's onActivityResult under request code 1.
 */
package com.brinomex.Activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.brinomex.Utill.AdUtils;

class PickVideoClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final LinearLayout layout;

    PickVideoClickListener(MainActivity activity, LinearLayout layout) {
        this.mainActivity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        AdUtils.animateView(layout);
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        mainActivity.startActivityForResult(intent, 1);
    }
}
