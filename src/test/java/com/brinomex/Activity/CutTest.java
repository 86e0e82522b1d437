package com.brinomex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.brinomex.Utill.BackgroundService;
import com.brinomex.main_trimmer2_activity;
import com.brinomex.new_trimmer.K4LVideoTrimmer;
import com.k7.video.cutter.make.video.status.R;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CutTest {

    static String run(String... command) throws IOException, InterruptedException {
        // stderr is discarded so it cannot fill its pipe and block the process. A non-zero exit
        // fails the test.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        process.getInputStream().transferTo(out);
        assertEquals(0, process.waitFor());
        // ISO-8859-1 maps each byte to one char, so raw frame bytes can be read back with charAt.
        return out.toString("ISO-8859-1");
    }

    /** A 6 s blue 320x240 video, every frame a key frame. */
    static File makeVideo() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        // "-g 1" makes every frame a key frame, so cuts at 1 s and 4 s land on frames exactly.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=blue:s=320x240:r=30:d=6",
                "-c:v", "mpeg4", "-g", "1", "-q:v", "3", video.getAbsolutePath());
        return video;
    }

    static double seconds(File video) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                video.getAbsolutePath()).trim());
    }

    /** Runs the main looper until the activity starts another one. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Polls up to 1200 rounds, each 50 ms of looper time plus 25 ms of real sleep, about 30 s
        // of real time, while the external ffmpeg process runs.
        for (int i = 0; i < 1200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Chooses 1 s to 4 s of the video in the trimmer and saves; returns the save screen. */
    static video_dialog_activity trimAndSave(File video) throws Exception {
        // Registers the real duration with the media player shadow, so the trimmer sees 6000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)),
                new ShadowMediaPlayer.MediaInfo((int) (seconds(video) * 1000), 0));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), main_trimmer2_activity.class)
                .putExtra("VideoPath", video.getAbsolutePath());
        ActivityController<main_trimmer2_activity> trimmerScreen = Robolectric.buildActivity(main_trimmer2_activity.class, open).setup();
        K4LVideoTrimmer trimmer = trimmerScreen.get().findViewById(R.id.timeLine);
        assertEquals(6000, K4LVideoTrimmer.endTime);
        ((SeekBar) trimmer.getChildAt(2)).setProgress(1000);
        ((SeekBar) trimmer.getChildAt(3)).setProgress(4000);

        trimmerScreen.get().findViewById(R.id.btnsaveData).performClick();
        assertEquals(View.GONE, trimmerScreen.get().findViewById(R.id.btnsaveData).getVisibility());
        assertEquals(View.VISIBLE, trimmerScreen.get().findViewById(R.id.ProgressBarsaveData).getVisibility());
        Intent save = shadowOf(trimmerScreen.get()).getNextStartedActivity();
        assertEquals(video_dialog_activity.class.getName(), save.getComponent().getClassName());
        assertEquals("1000", save.getStringExtra("Video_start"));
        assertEquals("4000", save.getStringExtra("Video_end"));
        // Pausing and resuming the trimmer shows the save button again.
        trimmerScreen.pause().resume();
        assertEquals(View.VISIBLE, trimmerScreen.get().findViewById(R.id.btnsaveData).getVisibility());

        video_dialog_activity saveScreen = Robolectric.buildActivity(video_dialog_activity.class, save).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return saveScreen;
    }

    /** Checks the one saved video, opened in the player, and returns its colour near the top right. */
    static int[] checkSaved(video_dialog_activity saveScreen) throws Exception {
        Intent player = awaitStarted(saveScreen);
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        // A new cut opens the player with backpressed false.
        assertFalse(player.getBooleanExtra("backpressed", true));
        assertEquals(100, ((ProgressBar) saveScreen.findViewById(R.id.progressBar1)).getProgress());
        assertEquals("Video Created Successfully", ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(saveScreen).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), service.getComponent().getClassName());
        BackgroundService running = Robolectric.buildService(BackgroundService.class, service).create().startCommand(0, 1).get();
        assertEquals("CHANNEL", shadowOf(running).getLastForegroundNotification().getChannelId());

        File[] saved = new File(Environment.getExternalStorageDirectory(), "BrinoMex/Videos").listFiles();
        assertEquals(1, saved.length);
        assertEquals(saved[0].getAbsolutePath(), player.getStringExtra("filepath"));
        assertTrue(saved[0].getName().matches("BrinoMex_.*\\.mp4"));
        // The range 1000 to 4000 ms gives 3 s, with 0.15 s allowed for frame rounding.
        assertEquals(3.0, seconds(saved[0]), 0.15);
        String frame = run("ffmpeg", "-v", "error", "-i", saved[0].getAbsolutePath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        // Byte offset of pixel (278, 36) in a 320-wide rgb24 frame, 3 bytes per pixel. This is
        // near the top right, where the watermark pass places its overlay.
        int at = (36 * 320 + 278) * 3;
        // Returns red and blue. Green, at offset at + 1, is not checked.
        return new int[]{frame.charAt(at), frame.charAt(at + 2)};
    }

    @Test
    public void watchingTheAdSavesTheRangeWithoutWatermark() throws Exception {
        video_dialog_activity saveScreen = trimAndSave(makeVideo());
        // Watching the ad saves without the overlay, so the pixel stays the blue background.
        ShadowDialog.getLatestDialog().findViewById(R.id.ads_watch).performClick();
        int[] redBlue = checkSaved(saveScreen);
        assertTrue(redBlue[0] < 60 && redBlue[1] > 200);
    }

    @Test
    public void noThanksSavesTheRangeWithWatermark() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        video_dialog_activity saveScreen = trimAndSave(makeVideo());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ads_dontshow).performClick();
        assertFalse(dialog.isShowing());
        int[] redBlue = checkSaved(saveScreen);
        assertTrue(redBlue[0] > 200 && redBlue[1] < 60);
    }

    @Test
    public void unreadableVideoEndsInTheFailureCallback() throws Exception {
        Intent save = new Intent(RuntimeEnvironment.getApplication(), video_dialog_activity.class)
                .putExtra("Video_Path", "/nonexistent/clip.mp4").putExtra("Video_start", "0").putExtra("Video_end", "2000");
        video_dialog_activity saveScreen = Robolectric.buildActivity(video_dialog_activity.class, save).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.ads_dontshow).performClick();
        awaitStarted(saveScreen);
        assertTrue(ShadowLog.getLogsForTag("tag").stream().anyMatch(log -> log.msg.startsWith("FAILED with output")));
    }

    @Test
    public void progressFollowsTheFrameCount() {
        // A horizontal bar not attached to any screen. The handlers write to this static field,
        // and their activity may be null because onProgress never reads it.
        video_dialog_activity.progressBar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        String[] args = new String[0];
        ExecuteBinaryResponseHandler[] listeners = {
                new FfmpegProgressHandler(null, args, 10000, "out.mp4"),
                new CutThenOverlayListener(null, args, 10000, "in.mp4", "out.mp4"),
                new OverlayCommandListener(null, args, 10000, "out.mp4")};
        for (ExecuteBinaryResponseHandler listener : listeners) {
            // Setting 7 first makes a skipped update visible.
            video_dialog_activity.progressBar.setProgress(7);
            // Frame 150 over 10 s * 30 = 300 gives 50 for all three handlers.
            listener.onProgress("frame=  150 fps= 30 q=2.0 size=  100kB time=00:00:05.00");
            assertEquals(50, video_dialog_activity.progressBar.getProgress());
            // This line has no "fps", and the next has "abc" as the frame count, so both leave the
            // bar at 50.
            listener.onProgress("size=  200kB time=00:00:06.00 bitrate= 270kbits/s");
            listener.onProgress("frame=  abc fps= 30 q=2.0");
            assertEquals(50, video_dialog_activity.progressBar.getProgress());
        }
    }
}
