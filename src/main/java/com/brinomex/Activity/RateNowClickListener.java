package com.brinomex.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page and sets "dontshowagain" so the rate prompt never appears again.
 */
class RateNowClickListener implements View.OnClickListener {
    final VideoViewActivity videoActivity;
    final Context context;
    final Dialog dialog;

    RateNowClickListener(VideoViewActivity activity, Context context, Dialog dialog) {
        this.videoActivity = activity;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Uses the static package name, which showRateDialogIfNeeded assigns before the dialog
        // exists. With no app for the market scheme the flag is still set and the prompt closed.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + VideoViewActivity.packageName)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        if (videoActivity.prefsEditor != null) {
            videoActivity.prefsEditor.putBoolean("dontshowagain", true);
            videoActivity.prefsEditor.commit();
        }
        dialog.dismiss();
    }
}
