/*
 * Closes the video picker screen when its back button is clicked, by finishing the activity it was
 * built with.
 */
package com.brinomex.Tab_activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final video_activity_tab activity;

    BackClickListener(video_activity_tab activity) {
        this.activity =  activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
