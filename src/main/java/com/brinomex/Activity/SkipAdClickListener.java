/*
 * Handles the skip button of the watermark dialog, starting processing at once without a reward.
 */
package com.brinomex.Activity;

import android.app.Dialog;
import android.view.View;

// Click listener for skipping ad to process
class SkipAdClickListener implements View.OnClickListener {
    final video_dialog_activity activity;
    final Dialog dialog;

    SkipAdClickListener(video_dialog_activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // rewardEarned is static and may still be true from an earlier run, so it is cleared here
        // to force the watermark path.
        video_dialog_activity.rewardEarned = false;
        activity.startProcessing();
        dialog.dismiss();
    }
}
