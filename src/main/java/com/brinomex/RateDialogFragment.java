package com.brinomex;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.k7.video.cutter.make.video.status.R;

/**
 * Lint is suppressed because a constructor takes arguments; when the system recreates the fragment
 * through the empty constructor, onCreateDialog takes editor and appPackage from the activity.
 */
@SuppressLint("ValidFragment")
public class RateDialogFragment
extends DialogFragment {
    String appPackage;
    Dialog dialog;
    SharedPreferences.Editor editor;

    public RateDialogFragment() {
    }

    public RateDialogFragment(SharedPreferences.Editor editor, String string) {
        this.editor = editor;
        this.appPackage = string;
    }

    /**
     * Builds the rate dialog window; the button listeners read dialog, editor and appPackage from
     * this fragment.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.dialog = super.onCreateDialog(bundle);
        if (this.appPackage == null) {
            // Recreated by the system: the same values that MainActivity passes.
            this.editor = getActivity().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit();
            this.appPackage = getActivity().getPackageName();
        }
        // Must be requested before setContentView or the window throws.
        this.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background lets the layout's own shape show with no default frame
        // around it.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.setContentView(R.layout.dialog_rate3);
        // The layout has to be set after the content for this size to apply.
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout rateNowButton = this.dialog.findViewById(R.id.ll_rate_now);
        LinearLayout rateLaterButton = this.dialog.findViewById(R.id.ll_rate_later);
        rateLaterButton.setOnClickListener(new RateLaterListener(this));
        rateNowButton.setOnClickListener(new RateNowListener(this));
        return this.dialog;
    }
}
