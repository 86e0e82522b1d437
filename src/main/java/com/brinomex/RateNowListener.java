package com.brinomex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateNowListener
implements View.OnClickListener {
    final RateDialogFragment fragment;

    RateNowListener(RateDialogFragment rateDialogFragment) {
        this.fragment = rateDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // Opens the store page for appPackage through a market URI; when no app on the device
        // handles that scheme, the prompt still closes as below.
        try {
            this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.fragment.appPackage)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = this.fragment.editor;
        // The editor is passed in by the creator and may be null; then the flag is not saved and
        // the prompt can appear again.
        if (editor != null) {
            // MainActivity reads this key in the "apprater" preferences to choose between the rate
            // prompt and the double-back exit.
            editor.putBoolean("dontshowagain", true);
            this.fragment.editor.commit();
        }
        this.fragment.dialog.dismiss();
        System.gc();
        this.fragment.getActivity().finish();
    }
}
