/*
 * Closes the given dialog on click. showRateDialog uses it for rate-later, so the "dontshowagain"
 * flag stays unset and the prompt can return.
 */
package com.brinomex.Activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final VideoViewActivity videoActivity;
    final Dialog dialog;

    DismissDialogClickListener(VideoViewActivity activity, Dialog dialog) {
        this.videoActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
