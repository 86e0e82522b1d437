package com.brinomex.Tab_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brinomex.Utill.SquareRelativeLayout;
import com.brinomex.main_trimmer2_activity;
import com.k7.video.cutter.make.video.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoGridTest {

    /**
     * Inserts a video row by name, then sets DATE_ADDED (seconds) in a second update on the
     * returned row.
     */
    private static void addVideo(String name, long dateAdded) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        Uri added = media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        row.clear();
        row.put(MediaStore.Video.Media.DATE_ADDED, dateAdded);
        media.update(added, row, null, null);
    }

    /** Opens the screen by its own intent and lets the loader finish. */
    private static video_activity_tab open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), video_activity_tab.class);
        video_activity_tab screen = Robolectric.buildActivity(video_activity_tab.class, intent).setup().get();
        // Thread.sleep gives background work real time, while idleFor runs the main-looper posts.
        // 40 rounds give about 400 ms real time and 2 s of looper time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return screen;
    }

    @Test
    public void listsTheMediaStoreVideosOldestFirstAndOpensTheTrimmer() throws Exception {
        // The later video is inserted first, so the order checked below comes from DATE_ADDED and
        // not from insert order.
        addVideo("later.mp4", 2000);
        addVideo("earlier.mp4", 1000);
        video_activity_tab screen = open();
        GridView grid = screen.findViewById(R.id.gridview);
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar1).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        View first = grid.getChildAt(0);
        assertTrue(((TextView) first.findViewById(R.id.tv_filename)).getText().toString().startsWith("earlier"));
        assertTrue(((TextView) grid.getChildAt(1).findViewById(R.id.tv_filename)).getText().toString().startsWith("later"));

        first.performClick();
        Intent trimmer = shadowOf(screen).getNextStartedActivity();
        assertEquals(main_trimmer2_activity.class.getName(), trimmer.getComponent().getClassName());
        // The trimmer is given the path at the clicked position of videoPaths.
        assertEquals(screen.videoPaths.get(0), trimmer.getStringExtra("VideoPath"));
        assertTrue(trimmer.getStringExtra("VideoPath").matches("/.*/earlier.*\\.mp4"));

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoVideosTheSpinnerStays() throws Exception {
        video_activity_tab screen = open();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_bar1).getVisibility());
        assertEquals(0, ((GridView) screen.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void aCellKeepsToAnExactWidthWhenTheHeightIsOnlyABound() {
        SquareRelativeLayout cell = new SquareRelativeLayout(RuntimeEnvironment.getApplication());
        // A minimum width of 600 is above the exact 300, but the exact width wins and the height
        // copies it: 300 x 300 despite an AT_MOST height of 1000.
        cell.setMinimumWidth(600);
        cell.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(300, cell.getMeasuredWidth());
        assertEquals(300, cell.getMeasuredHeight());
    }
}
