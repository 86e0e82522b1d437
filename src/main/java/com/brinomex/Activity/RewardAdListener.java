package com.brinomex.Activity;

import android.app.Dialog;
import android.util.Log;

import com.brinomex.Utill.AdUtils;

// Handles reward ad callbacks
class RewardAdListener implements com.google.android.gms.ads.f.d_2 {
    final video_dialog_activity activity;

    RewardAdListener(video_dialog_activity activity) {
        this.activity = activity;
    }

    @Override
    public void T() {
        // Ad is closed.
        activity.startProcessing();
        Log.e("videoads", "onRewardedVideoAdClosed");
    }

    @Override
    public void c(int errorCode) {
        // Ad failed to load.
        Dialog dialog = activity.watermarkDialog;
        if (dialog != null) {
            AdUtils.dismissDialog(dialog);
        }
        // A load failure counts as a reward, but only after the user chose to watch an ad.
        if (activity.watchAdClicked) {
            video_dialog_activity.rewardEarned = true;
            activity.startProcessing();
        }
        Log.e("videoads", "fail to load");
    }

    @Override
    public void G() {
        // User has left the app.
        Log.e("videoads", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void U() {
    }

    @Override
    public void X() {
        // Shows the ad if the user is waiting for it.
        if (activity.showDialogPending) {
            activity.rewardedAd.y();
            Dialog dialog = activity.watermarkDialog;
            if (dialog != null) {
                AdUtils.dismissDialog(dialog);
            }
        }
    }

    @Override
    public void n() {
    }

    @Override
    public void o() {
    }

    @Override
    public void a(com.google.android.gms.ads.f.b_2 reward) {
        // User earned the reward.
        video_dialog_activity.rewardEarned = true;
        Log.e("videoads", "!get rewards............");
    }
}
