/*
 * Later button of the rate prompt: dismisses the dialog and finishes its host activity, leaving
 * dontshowagain unset so the prompt can appear again.
 */
package com.brinomex;

import android.view.View;

class RateLaterListener
implements View.OnClickListener {
    final RateDialogFragment fragment;

    RateLaterListener(RateDialogFragment rateDialogFragment) {
        this.fragment = rateDialogFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialog.dismiss();
        System.gc();
        this.fragment.getActivity().finish();
    }
}
