package com.brinomex.new_trimmer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.brinomex.new_trimmer.listeners.TrimListener;
import com.brinomex.new_trimmer.listeners.VideoListener;

import java.util.Locale;

/**
 * Shows a video and lets the user choose the range to keep with a start and an end bar. The
 * chosen range, in milliseconds, is kept in the static startTime and endTime; cutting is left to
 * the save screen.
 */
public class K4LVideoTrimmer extends LinearLayout {

    /**
     * These are static, so the range is shared by every trimmer view, and the last one loaded or
     * moved wins. Values are in milliseconds.
     */
    public static long startTime;
    public static long endTime;

    final VideoView videoView;
    final SeekBar startBar;
    final SeekBar endBar;
    final TextView rangeText;
    /**
     * Integer.MAX_VALUE means no limit until setMaxDuration is called.
     */
    int maxDurationMs = Integer.MAX_VALUE;
    TrimListener trimListener;
    VideoListener videoListener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        rangeText = new TextView(context);
        rangeText.setGravity(Gravity.CENTER);
        addView(rangeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        startBar = new SeekBar(context);
        addView(startBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        endBar = new SeekBar(context);
        addView(endBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        startBar.setOnSeekBarChangeListener(new RangeBarListener(true));
        endBar.setOnSeekBarChangeListener(new RangeBarListener(false));
        videoView.setOnClickListener(new PlayPauseClickListener());
        videoView.setOnErrorListener(new PlaybackErrorListener());
    }

    public void setMaxDuration(int seconds) {
        // This is int arithmetic, valid up to 2147483 seconds. Beyond that the product overflows.
        maxDurationMs = seconds * 1000;
    }

    public void setOnTrimVideoListener(TrimListener listener) {
        trimListener = listener;
    }

    public void setOnK4LVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /**
     * Shows the video and selects the whole of it.
     */
    public void loadVideo(Uri uri, int durationSeconds) {
        // The length is capped at the maximum. For example, a 90 s video with a 60 s limit selects
        // 0 to 60000 ms.
        int durationMs = Math.min(durationSeconds * 1000, maxDurationMs);
        // The range is set before the bars move. The bar listener compares against these values,
        // and a stale endTime could push the start bar back.
        startTime = 0;
        endTime = durationMs;
        startBar.setMax(durationMs);
        endBar.setMax(durationMs);
        startBar.setProgress(0);
        endBar.setProgress(durationMs);
        videoView.setVideoURI(uri);
        showRange();
    }

    public void stop() {
        videoView.stopPlayback();
    }

    void showRange() {
        rangeText.setText(formatTime(startTime) + " - " + formatTime(endTime));
    }

    /**
     * Minutes are not capped at 59: 3725000 ms gives "62:05".
     */
    static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Moves one end of the range; the start stays before the end.
     */
    class RangeBarListener implements SeekBar.OnSeekBarChangeListener {
        final boolean isStart;

        RangeBarListener(boolean isStart) {
            this.isStart = isStart;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The start stays at least 1 ms before the end. With the end at 4000, dragging the
            // start to 4200 sets it to 3999. The corrective setProgress re-enters this listener
            // with that value.
            if (isStart && progress >= endTime) {
                // Math.max keeps the start at 0 or above when the end is 0.
                seekBar.setProgress((int) Math.max(endTime - 1, 0));
                return;
            }
            if (!isStart && progress <= startTime) {
                // The end stays at least 1 ms after the start. This call also re-enters the
                // listener.
                seekBar.setProgress((int) startTime + 1);
                return;
            }
            if (isStart) {
                startTime = progress;
            } else {
                endTime = progress;
            }
            showRange();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Plays the video from the range start, or pauses it.
     */
    class PlayPauseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                // Resuming after a pause also jumps back to the range start.
                videoView.seekTo((int) startTime);
                videoView.start();
            }
        }
    }

    class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            if (trimListener != null) {
                trimListener.onTrimError("Cannot play this video (error " + what + ")");
            }
            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog.
            return true;
        }
    }
}
