/*
 * Reacts to rewarded ad events for video_dialog_activity. Closing the ad starts processing. The
 * static rewardEarned flag, set by onRewarded, later decides in cutVideo whether the watermark
 * pass runs. Loading only shows the ad if the user is already waiting for it.
 */
package com.brinomex.Activity;

import android.app.Dialog;
import android.util.Log;

import com.brinomex.Utill.AdUtils;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

// Handles reward ad callbacks
class RewardAdListener implements RewardedVideoAdListener {
    final video_dialog_activity activity;

    RewardAdListener(video_dialog_activity activity) {
        this.activity = activity;
    }

    /**
     * This runs whether or not the user earned the reward, so cutVideo sees the flag as onRewarded
     * left it.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // Ad is closed.
        activity.startProcessing();
        Log.e("videoads", "onRewardedVideoAdClosed");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Ad failed to load.
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            AdUtils.dismissDialog(dialog);
        }
        // A load failure after the user chose to watch counts as earned, so the video is cut
        // without the watermark.
        if (activity.watchAdClicked) {
            video_dialog_activity.rewardEarned = true;
            activity.startProcessing();
        }
        Log.e("videoads", "fail to load");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // User has left the app.
        Log.e("videoads", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the ad if the user is waiting for it.
        if (activity.showDialogPending) {
            // showDialogPending is set only by showRewardedAdOrProceed when the ad was not ready,
            // so the load started in onCreate does not show the ad by itself.
            activity.rewardedAd.show();
            Dialog dialog = activity.progressDialog;
            if (dialog != null) {
                AdUtils.dismissDialog(dialog);
            }
        }
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * The flag is static and read by cutVideo when processing starts after the ad closes.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // User earned the reward.
        video_dialog_activity.rewardEarned = true;
        Log.e("videoads", "!get rewards............");
    }
}
