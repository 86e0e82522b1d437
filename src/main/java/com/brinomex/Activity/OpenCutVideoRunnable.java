/*
 * Opens the ffmpeg result in VideoViewActivity with "backpressed" false, so the viewer may show
 * the rate prompt and back leads to a fresh MainActivity; then it cancels all notifications.
 */
package com.brinomex.Activity;

import android.content.Intent;

class OpenCutVideoRunnable implements Runnable {
    final FfmpegProgressHandler task;

    OpenCutVideoRunnable(FfmpegProgressHandler task) {
        this.task = task;
    }

    @Override
    public void run() {
        Intent intent1 = new Intent(task.dialogActivity.context, VideoViewActivity.class);
        intent1.putExtra("filepath", ""+ task.outputPath);
        intent1.putExtra("backpressed", false);
        task.dialogActivity.context.startActivity(intent1);
        video_dialog_activity.notificationManager.cancelAll();
    }
}
