/*
 * Click listener that finishes the main_trimmer2_activity it was built with; the trimmer screen
 * sets it on its back button.
 */
package com.brinomex;

import android.view.View;

class FinishClickListener
implements View.OnClickListener {
    final main_trimmer2_activity activity;

    FinishClickListener(main_trimmer2_activity _main_trimmer2_activity) {
        this.activity = _main_trimmer2_activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
