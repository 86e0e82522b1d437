/*
 * Handles a tap on one video tile by building an intent for the trimmer screen and starting it
 * from the adapter's enclosing activity. The intent carries the file's absolute path under the
 * VideoPath extra.
 */
package com.brinomex.Tab_activity;

import android.content.Intent;
import android.view.View;

import com.brinomex.main_trimmer2_activity;

import java.io.File;

class VideoItemClickListener implements View.OnClickListener {
    final com.brinomex.Tab_activity.video_activity_tab.VideoAdapter adapter;
    final File file;

    VideoItemClickListener(com.brinomex.Tab_activity.video_activity_tab.VideoAdapter videoAdapter, File file) {
        this.adapter =  videoAdapter;
        this.file =  file;
    }

    public void onClick(View view) {
        Intent intent = new Intent( this.adapter.context, main_trimmer2_activity.class);
        intent.putExtra("VideoPath", this.file.getAbsolutePath());
        // The adapter's context only builds the intent; the start itself goes through the
        // activity.
        this.adapter.videoActivity.startActivity(intent);
    }
}
