/*
 * Handles the back arrow on the video viewer the same way as VideoViewActivity.onBackPressed. If
 * the viewer was not opened from the creation list, it first starts a fresh MainActivity, then
 * closes the viewer.
 */
package com.brinomex.Activity;

import android.content.Intent;
import android.view.View;

class BackToMainClickListener implements View.OnClickListener {
    final VideoViewActivity videoActivity;

    BackToMainClickListener(VideoViewActivity activity) {
        this.videoActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!videoActivity.backPressed) {
            Intent intent = new Intent(videoActivity, MainActivity.class);
            // CLEAR_TASK with NEW_TASK empties the current task, so MainActivity becomes its only
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            videoActivity.startActivity(intent);
        }
        videoActivity.finish();
    }
}
