/*
 * Handles callbacks for the last FFmpeg pass, the watermark overlay that executeOverlayCommand
 * starts after CutThenOverlayListener finishes. Progress lines become a percentage on the
 * activity's static progress bar. When the command finishes, the bar is set to full, a toast is
 * shown and OpenVideoRunnable is posted to open outputPath.
 */
package com.brinomex.Activity;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

// Listener for the final command; opens the created video when done
class OverlayCommandListener extends ExecuteBinaryResponseHandler {
    final video_dialog_activity activity;
    final String[] commandArgs;
    /**
     * Clip length in milliseconds, used only to scale the progress value.
     */
    final long durationMillis;
    /**
     * Path of the file the overlay writes; OpenVideoRunnable reads it through this field to open
     * the result.
     */
    final String outputPath;

    OverlayCommandListener(video_dialog_activity activity, String[] args, long duration, String output) {
        this.activity = activity;
        this.commandArgs = args;
        this.durationMillis = duration;
        this.outputPath = output;
    }

    @Override
    public void onStart() {
        // Called when the command starts.
        video_dialog_activity.progressBar.setProgress(0);
        Log.e("tag", "Started command : ffmpeg " + commandArgs);
    }

    @Override
    public void onFailure(String message) {
        Log.e("tag", "FAILED with output : " + message);
    }

    @Override
    public void onSuccess(String message) {
        Log.e("tag", "SUCCESS with output : " + message);
    }

    @Override
    public void onProgress(String message) {
        Log.e("tag", "Started command : ffmpeg " + commandArgs);
        int timeIndex = message.indexOf("fps");
        if (timeIndex != -1) {
            try {
                // Takes the text from offset six up to "fps". If "fps" sits before offset six,
                // substring throws and the catch below only logs it.
                message = message.substring(6, timeIndex);
                float fps = Float.parseFloat(message.replace(" ", ""));
                Log.e("s", String.valueOf(fps));
                if (fps != 0.0f) {
                    // The parsed number is divided by whole seconds times 30, so it is treated as
                    // a frame count at an assumed 30 frames per second: with durationMillis 10000
                    // the divisor is 300, and 150 gives 50 percent.
                    int progress = (int) ((fps / (durationMillis / 1000 * 30)) * 100.0f);
                    Log.e("pervalue", String.valueOf((fps / (durationMillis / 1000 * 30)) * 100.0f));
                    try {
                        video_dialog_activity.progressBar.setProgress(progress);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Log.e("error", e.getMessage());
            }
        }
        Log.e("tag", "progress : " + message);
    }

    @Override
    public void onFinish() {
        // Called when the command finishes.
        Log.e("tag", "Finished command : ffmpeg " + commandArgs);
        try {
            // The bar is forced to 100 here because the last progress line need not reach it.
            video_dialog_activity.progressBar.setProgress(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity.context, "Video Created Successfully", Toast.LENGTH_SHORT).show();
        // A Handler made here posts to the current thread's looper, so OpenVideoRunnable runs
        // about 100 ms after the toast has been queued.
        new Handler().postDelayed(new OpenVideoRunnable(this), 100);
    }
}
