/*
 * Receives the callbacks of an ffmpeg run and turns each progress line into a percentage on
 * video_dialog_activity's static progress bar. When the run finishes, it fills the bar, shows a
 * toast and posts OpenCutVideoRunnable 100 ms later. That runnable reads dialogActivity and
 * outputPath from this handler to open the result in VideoViewActivity. onSuccess and onFailure
 * only log.
 */
package com.brinomex.Activity;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

class FfmpegProgressHandler extends ExecuteBinaryResponseHandler {
    final video_dialog_activity dialogActivity;
    final String[] commands;
    final long durationMs;
    final String outputPath;

    FfmpegProgressHandler(video_dialog_activity dialogActivity, String[] commands, long durationMs, String outputPath) {
        this.dialogActivity = dialogActivity;
        this.commands = commands;
        this.durationMs = durationMs;
        this.outputPath = outputPath;
    }

    @Override
    public void onProgress(String message) {
        Log.e("tag", "Started command : ffmpeg " + commands);
        int indexof = message.indexOf("fps");
        if (indexof != -1) {
            try {
                // Keeps the text between the first six characters ("frame=" in an ffmpeg progress
                // line) and "fps". A shorter line throws, and the outer catch logs it.
                message = message.substring(6, indexof);
                float f = Float.parseFloat(message.replace(" ", ""));
                Log.e("s", String.valueOf(f));
                if (f != 0.0f) {
                    // Frames are divided by whole seconds times 30: 20500 ms gives 20 × 30 = 600,
                    // so frame 150 shows 25. Below one second the divisor is 0 and the quotient is
                    // Infinity.
                    int percentage = (int) ((f / (durationMs / 1000 * 30)) * 100);
                    Log.e("pervalue", String.valueOf((f / (durationMs / 1000 * 30)) * 100));
                    try {
                        video_dialog_activity.progressBar.setProgress(percentage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Log.e("error", e.getMessage());
            }

        }
        // message has already been cut down when "fps" was found, so this logs the trimmed frame
        // text.
        Log.e("tag", "progress : " + message);

    }


    @Override
    public void onSuccess(String s) {
        Log.e("tag", "SUCCESS with output : " + s);

    }

    @Override
    public void onStart() {
        video_dialog_activity.progressBar.setProgress(0);
        Log.e("tag", "Started command : ffmpeg " + commands);
    }


    @Override
    public void onFinish() {
        Log.e("tag", "Finished command : ffmpeg " + commands);
        try {
            video_dialog_activity.progressBar.setProgress(100);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Toast.makeText(dialogActivity.context,"Video Created Successfully",Toast.LENGTH_SHORT).show();
        // new Handler() binds to the calling thread's Looper, so onFinish must run on a thread
        // that has one.
        new Handler().postDelayed(new OpenCutVideoRunnable(this), 100);

    }

    @Override
    public void onFailure(String s) {
        Log.e("tag", "FAILED with output : " + s);
    }
}
