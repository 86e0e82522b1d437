/*
 * Opens the finished video: it starts VideoViewActivity with the output path from the
 * OverlayCommandListener it holds, then clears every notification through the activity's static
 * NotificationManager.
 */
package com.brinomex.Activity;

import android.content.Intent;

class OpenVideoRunnable implements Runnable {
    final OverlayCommandListener task;

    OpenVideoRunnable(OverlayCommandListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        Intent intent = new Intent(task.activity.context, VideoViewActivity.class);
        // The player reads the path under the "filepath" extra, and "backpressed" is passed as
        // false.
        intent.putExtra("filepath", task.outputPath + "");
        intent.putExtra("backpressed", false);
        task.activity.context.startActivity(intent);
        // notificationManager is only assigned in readIntentData, which always runs before any
        // FFmpeg command is started.
        video_dialog_activity.notificationManager.cancelAll();
    }
}
