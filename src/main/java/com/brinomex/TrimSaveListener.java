/*
 * Save click on the trimmer screen: swaps the save button for the progress bar, opens
 * video_dialog_activity with the path and the trimmer's start and end times, then stops the
 * trimmer.
 */
package com.brinomex;

import android.content.Intent;
import android.view.View;

import com.brinomex.Activity.video_dialog_activity;
import com.brinomex.Utill.AdUtils;
import com.brinomex.new_trimmer.K4LVideoTrimmer;

class TrimSaveListener
implements View.OnClickListener {
    final main_trimmer2_activity activity;

    TrimSaveListener(main_trimmer2_activity _main_trimmer2_activity) {
        this.activity = _main_trimmer2_activity;
    }

    @Override
    public void onClick(View view) {
        AdUtils.animateView(this.activity.saveButton);
        this.activity.saveButton.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this.activity.context, video_dialog_activity.class);
        intent.putExtra("Video_Path", this.activity.videoPath);
        // Start and end are read from static fields of K4LVideoTrimmer and sent as strings through
        // string concatenation.
        intent.putExtra("Video_start", "" + K4LVideoTrimmer.startTime);
        intent.putExtra("Video_end", "" + K4LVideoTrimmer.endTime);
        this.activity.startActivity(intent);
        this.activity.trimmer.stop();
    }
}
