/*
 * Closes the CreationActivity it holds when its view is clicked.
 */
package com.brinomex.Activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CreationActivity activity;

    FinishClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
