package com.brinomex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinomex.Utill.AdUtils;
import com.k7.video.cutter.make.video.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {

    /**
     * This must match the folder the creations screen lists. Files put here are what the grid
     * shows.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "BrinoMex/Videos");

    /**
     * Creates a file of the given length. Only its size and modified time matter to the screen.
     */
    private File video(String name, long size, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        // The modified time decides the order, newest first.
        file.setLastModified(modified);
        return file;
    }

    /** Opens the creations screen and lets the grid lay out. */
    private static CreationActivity open() {
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();
        settle();
        return creations;
    }

    private static void settle() {
        // Advances the main looper clock so that posted layout work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger on the grid's item at position, held for holdMs. */
    private static void touch(RecyclerView grid, int position, long holdMs) {
        View item = grid.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A hold of 1000 ms counts as a long press and starts selection. A hold of 0 ms is a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static boolean marked(RecyclerView grid, int position) {
        return grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.ll_select).getVisibility() == View.VISIBLE;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSavedVideosNewestFirstWithTheirSizes() throws Exception {
        video("old.mp4", 1536, 1_000_000_000L);
        // 3145728 bytes is 3 * 1048576, shown as "3.0MB". 1536 bytes is 1.5 * 1024, shown as
        // "1.5KB".
        video("new.mp4", 3_145_728, 2_000_000_000L);
        CreationActivity creations = open();
        RecyclerView grid = creations.findViewById(R.id.gridview);
        assertEquals(View.GONE, creations.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("new.mp4", text(first, R.id.tv_filename));
        assertEquals("3.0MB", text(first, R.id.tv_filesize));
        assertEquals("1.5KB", text(grid.getLayoutManager().findViewByPosition(1), R.id.tv_filesize));

        // The counter is reset so the assertion below counts only this tap.
        AdUtils.listOpenCount = 0;
        touch(grid, 1, 0);
        Intent play = shadowOf(creations).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(folder, "old.mp4").getAbsolutePath(), play.getStringExtra("filepath"));
        // Opened from this list, backpressed is true, unlike after a new cut.
        assertTrue(play.getBooleanExtra("backpressed", false));
        assertEquals(1, AdUtils.listOpenCount);

        creations.findViewById(R.id.btnBack).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void noFolderOrNoFilesShowsTheEmptyNotice() {
        // The first screen finds no folder, and the second finds an existing but empty one.
        CreationActivity none = Robolectric.buildActivity(CreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_data).getVisibility());
        folder.mkdirs();
        CreationActivity empty = Robolectric.buildActivity(CreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void longPressSelectsAndDeleteRemovesTheMarkedFiles() throws Exception {
        File a = video("a.mp4", 10, 3_000_000_000L);
        File b = video("b.mp4", 10, 2_000_000_000L);
        File c = video("c.mp4", 10, 1_000_000_000L);
        CreationActivity creations = open();
        RecyclerView grid = creations.findViewById(R.id.gridview);
        assertEquals(View.GONE, creations.findViewById(R.id.btndelete).getVisibility());

        touch(grid, 0, 1000);
        assertEquals(View.VISIBLE, creations.findViewById(R.id.btndelete).getVisibility());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.btncancel).getVisibility());
        assertTrue(marked(grid, 0));
        // In selection mode a tap toggles the mark instead of opening the player.
        touch(grid, 2, 0);
        touch(grid, 0, 0);
        assertFalse(marked(grid, 0));
        assertTrue(marked(grid, 2));
        assertEquals(null, shadowOf(creations).getNextStartedActivity());

        // Only c.mp4 at position 2 is still marked, so only that file is deleted.
        creations.findViewById(R.id.btndelete).performClick();
        settle();
        assertFalse(c.exists());
        assertTrue(a.exists() && b.exists());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void deleteWithNothingMarkedAsksForASelection() throws Exception {
        File a = video("a.mp4", 10, 1_000_000_000L);
        CreationActivity creations = open();
        RecyclerView grid = creations.findViewById(R.id.gridview);
        touch(grid, 0, 1000);
        // This tap unmarks the only item, leaving selection mode with nothing marked.
        touch(grid, 0, 0);
        creations.findViewById(R.id.btndelete).performClick();
        assertEquals("Please Select Video", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());
    }

    @Test
    public void cancelAlternatesBetweenClearingAndMarkingAll() throws Exception {
        video("a.mp4", 10, 2_000_000_000L);
        video("b.mp4", 10, 1_000_000_000L);
        CreationActivity creations = open();
        RecyclerView grid = creations.findViewById(R.id.gridview);
        touch(grid, 0, 1000);
        // The first press clears every mark, and the second marks them all.
        creations.findViewById(R.id.btncancel).performClick();
        settle();
        assertFalse(marked(grid, 0) || marked(grid, 1));
        creations.findViewById(R.id.btncancel).performClick();
        settle();
        assertTrue(marked(grid, 0) && marked(grid, 1));
    }

    @Test
    public void sizesRoundToTwoDecimalsInTheirUnit() throws Exception {
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();
        assertEquals("512.0Bytes", creations.formatFileSize(video("b.mp4", 512, 0)));
        // 1260 / 1024 = 1.2305, which rounds to 1.23.
        assertEquals("1.23KB", creations.formatFileSize(video("k.mp4", 1260, 0)));
        // 1047552 bytes is exactly 1023 KB, just under the MB step.
        assertEquals("1023.0KB", creations.formatFileSize(video("k2.mp4", 1_047_552, 0)));
        // 1610612736 bytes is 1.5 * 1073741824.
        assertEquals("1.5GB", creations.formatFileSize(video("g.mp4", 1_610_612_736L, 0)));
        // A directory gives "Unknown".
        assertEquals("Unknown", creations.formatFileSize(folder));
        assertEquals(1.23, creations.roundTwoDecimals(1.23456), 0);
        // 1.999 rounds up to 2.0, not down to 1.99.
        assertEquals(2.0, creations.roundTwoDecimals(1.999), 0);
        Locale locale = Locale.getDefault();
        try {
            // Under a German locale the decimal separator must still be a dot, not a comma.
            Locale.setDefault(Locale.GERMANY);
            assertEquals("1.5KB", creations.formatFileSize(video("de.mp4", 1536, 0)));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
