package com.brinomex.Activity;

import android.util.Log;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

// Listener for the cut command whose output then gets the watermark overlay
class CutThenOverlayListener extends ExecuteBinaryResponseHandler {
    final video_dialog_activity activity;
    final String[] commandArgs;
    final long durationMillis;
    final String inputPath;
    final String outputPath;

    /**
     * The input is the cut clip in the hidden folder and the output is the visible file that the
     * overlay pass writes.
     */
    CutThenOverlayListener(video_dialog_activity activity, String[] args, long duration, String input, String output) {
        this.activity = activity;
        this.commandArgs = args;
        this.durationMillis = duration;
        this.inputPath = input;
        this.outputPath = output;
    }

    @Override
    public void onStart() {
        // Called when the command starts.
        video_dialog_activity.progressBar.setProgress(0);
        // commandArgs is a String array, so this logs the array object and not the command text.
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
        // Only progress lines holding "fps" are read, such as "frame=  150 fps= 30 q=2.0 ...".
        // Other lines leave the bar as it is.
        int timeIndex = message.indexOf("fps");
        if (timeIndex != -1) {
            try {
                // Takes the text from offset six up to "fps". If "fps" sits before offset six,
                // substring throws and the catch below only logs it.
                message = message.substring(6, timeIndex);
                // Spaces are stripped first, so "  150 " parses as 150. A non-numeric field such
                // as "abc" throws, and the bar keeps its value.
                float fps = Float.parseFloat(message.replace(" ", ""));
                Log.e("s", String.valueOf(fps));
                // A zero reading is skipped, so the bar keeps its last value.
                if (fps != 0.0f) {
                    // Integer division truncates the duration to whole seconds and assumes 30
                    // frames per second. For example, 10000 ms gives 10 * 30 = 300, so a parsed
                    // value of 150 gives 50.
                    int progress = (int) ((fps / (durationMillis / 1000 * 30)) * 100.0f);
                    Log.e("pervalue", String.valueOf((fps / (durationMillis / 1000 * 30)) * 100.0f));
                    try {
                        video_dialog_activity.progressBar.setProgress(progress);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Every parse problem ends here. The bar is never changed on a bad line.
                Log.e("error", e.getMessage());
            }
        }
        Log.e("tag", "progress : " + message);
    }

    @Override
    public void onFinish() {
        // Called when the command finishes; runs the watermark overlay next.
        Log.e("tag", "Finished command : ffmpeg " + commandArgs);
        try {
            // The bar is set to 100 whatever the outcome, because onSuccess and onFailure only log
            // and this callback alone moves the chain on.
            video_dialog_activity.progressBar.setProgress(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The overlay places the watermark 10 px from the right edge and 20 px from the top. It
        // reads the cut clip and writes the final visible file.
        String[] overlayCommand = {
                "-y", "-i", inputPath, "-i", video_dialog_activity.getWatermarkPath(),
                "-filter_complex", "overlay=x=(main_w-overlay_w)-10:y=20", "-vcodec", "mpeg4", "-preset", "ultrafast",
                outputPath
        };
        // The second pass uses OverlayCommandListener, so the video opens only after the watermark
        // has been applied.
        activity.executeOverlayCommand(overlayCommand, durationMillis, outputPath);
    }
}
