/*
 * Handles the watch button of the watermark dialog by requesting the rewarded ad.
 */
package com.brinomex.Activity;

import android.app.Dialog;
import android.view.View;

// Click listener for watching ad to process
class WatchAdClickListener implements View.OnClickListener {
    final video_dialog_activity activity;
    final Dialog dialog;

    WatchAdClickListener(video_dialog_activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This flag lets onRewardedVideoAdFailedToLoad still proceed, treating the reward as
        // earned when no ad can load.
        activity.watchAdClicked = true;
        activity.showRewardedAdOrProceed(activity);
        dialog.dismiss();
    }
}
