package com.brinomex.new_trimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.brinomex.main_trimmer2_activity;
import com.k7.video.cutter.make.video.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TrimmerTest {

    @Test
    public void rangeStaysOrderedAndTheVideoPlaysFromItsStart() {
        File video = new File("/sdcard/DCIM/clip.mp4");
        // Registers a 6400 ms duration for this path so the emulated player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)),
                new ShadowMediaPlayer.MediaInfo(6400, 0));
        main_trimmer2_activity screen = Robolectric.buildActivity(main_trimmer2_activity.class,
                new Intent().putExtra("VideoPath", video.getPath())).setup().get();
        K4LVideoTrimmer trimmer = screen.findViewById(R.id.timeLine);
        assertEquals(0, K4LVideoTrimmer.startTime);
        // With 6400 ms the end starts at 6000, shown as 00:06.
        assertEquals(6000, K4LVideoTrimmer.endTime);
        assertEquals("00:00 - 00:06", trimmer.rangeText.getText().toString());

        // A start pushed past the end (5000 > 3000) is held at end - 1 = 2999.
        trimmer.endBar.setProgress(3000);
        trimmer.startBar.setProgress(5000);
        assertEquals(2999, K4LVideoTrimmer.startTime);
        // An end pulled below the start (500 < 1000) is held at start + 1 = 1001.
        trimmer.startBar.setProgress(1000);
        trimmer.endBar.setProgress(500);
        assertEquals(1001, K4LVideoTrimmer.endTime);
        trimmer.endBar.setProgress(4000);
        assertEquals("00:01 - 00:04", trimmer.rangeText.getText().toString());

        VideoView videoView = trimmer.videoView;
        ShadowVideoView shadow = shadowOf(videoView);
        // A click plays from the range start (1000), and a second click pauses.
        videoView.performClick();
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(1000, videoView.getCurrentPosition());
        videoView.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());

        // A player error must show the "Cannot play this video" toast.
        shadow.getOnErrorListener().onError(null, 1, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot play this video"));

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
