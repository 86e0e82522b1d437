package com.brinomex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.brinomex.Utill.AdUtils;
import com.brinomex.Utill.BackgroundService;
import com.k7.video.cutter.make.video.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * Runs each case in Robolectric's emulated Android, so files under external storage, the media
 * scanner and started intents are all recorded in memory and can be checked.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * The share test matches the tail "/BrinoMex/Videos/BrinoMex_1.mp4" of this path, so the name
     * and folders must stay in step with it.
     */
    private final File video = new File(Environment.getExternalStorageDirectory(), "BrinoMex/Videos/BrinoMex_1.mp4");

    /**
     * fromList goes in the "backpressed" extra. False is the after-export case, which shows the
     * rate dialog and returns to a new MainActivity on back. True is the opened-from-list case,
     * which only finishes on back.
     */
    private VideoViewActivity open(boolean fromList) throws Exception {
        // Creates an empty file at the path before the activity starts, so the player is given a
        // file that exists.
        video.getParentFile().mkdirs();
        video.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("filepath", video.getAbsolutePath()).putExtra("backpressed", fromList);
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        // The ad classes post their load and show callbacks to the main looper, so it is drained
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void afterExportPlaysTheFileAndOffersRating() throws Exception {
        File temp = new File(Environment.getExternalStorageDirectory(), "BrinoMex/.Temp_videos/part.mp4");
        temp.getParentFile().mkdirs();
        temp.createNewFile();
        VideoViewActivity player = open(false);

        JZVideoPlayerStandard view = player.findViewById(R.id.video_view_lib);
        assertEquals(video.getAbsolutePath(), view.getCurrentUrl());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));
        assertEquals(BackgroundService.class.getName(), shadowOf(player).getNextStoppedService().getComponent().getClassName());
        assertFalse(temp.exists());

        Dialog rate = ShadowDialog.getLatestDialog();
        // "Later" closes the dialog without setting dontshowagain, so the next open below shows
        // the dialog again.
        rate.findViewById(R.id.ll_rate_later).performClick();
        assertFalse(rate.isShowing());
        assertFalse(player.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
        VideoViewActivity again = open(false);
        // "Rate now" must start a market link for this package and set dontshowagain.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_rate_now).performClick();
        assertEquals("market://details?id=" + again.getPackageName(), shadowOf(again).getNextStartedActivity().getDataString());
        assertTrue(again.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void opensWhenTheTempFolderCannotBeListedAndRateNowNeedsNoStore() throws Exception {
        // Here .Temp_videos is a plain file, not a folder, so listing it gives no entries. The
        // player must still open and leave the file in place.
        File temp = new File(Environment.getExternalStorageDirectory(), "BrinoMex/.Temp_videos");
        temp.getParentFile().mkdirs();
        temp.createNewFile();
        VideoViewActivity player = open(false);
        assertTrue(temp.exists());

        // From here startActivity throws when nothing resolves the intent. No store app is
        // installed, so "rate now" must still close the dialog and set the flag.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.ll_rate_now).performClick();
        assertFalse(rate.isShowing());
        assertTrue(player.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
    }

    @Test
    public void fromTheListShowsTheFullscreenAdAndStartsWhenTheCounterSaysSo() throws Exception {
        // Loads the ad and drains the looper so it counts as loaded before the player opens.
        AdUtils.loadFullscreenAd(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // With the count at 1 the ad is shown. The ad then opens and closes at once, so playback
        // has already begun (PREPARING) and no rate dialog appears.
        AdUtils.listOpenCount = 1;
        VideoViewActivity player = open(true);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowLog.getLogsForTag("onAdOpened: ").isEmpty());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, ((JZVideoPlayerStandard) player.findViewById(R.id.video_view_lib)).currentState);

        // The single loaded ad was used up above. At this count the player stays in its NORMAL,
        // not-started state.
        AdUtils.listOpenCount = 3;
        player = open(true);
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, ((JZVideoPlayerStandard) player.findViewById(R.id.video_view_lib)).currentState);
    }

    @Test
    public void shareButtonsSendTheVideoToInstalledApps() throws Exception {
        // Only WhatsApp is installed, so its button sends and the Facebook button toasts instead.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        VideoViewActivity player = open(true);

        player.findViewById(R.id.iv_whatsapp).performClick();
        Intent send = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video is shared as a content URI of the app's own authority, with a read grant, not
        // as a file path.
        assertEquals("content", stream.getScheme());
        assertEquals("com.k7.video.cutter.make.video.status.share", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/BrinoMex/Videos/BrinoMex_1.mp4"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        player.findViewById(R.id.iv_facebook).performClick();
        assertNull(shadowOf(player).getNextStartedActivity());
        assertEquals("This App is not installed ", ShadowToast.getTextOfLatestToast());

        player.findViewById(R.id.iv_more).performClick();
        // "More" wraps the same stream in a chooser and adds a text carrying the store link.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stream, more.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(more.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + player.getPackageName()));
    }

    @Test
    public void backReturnsToANewMainScreenOnlyAfterAnExport() throws Exception {
        // After an export, both the back key and the back button open MainActivity. The button
        // also clears the task and finishes.
        VideoViewActivity byKey = open(false);
        byKey.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(byKey).getNextStartedActivity().getComponent().getClassName());
        VideoViewActivity exported = open(false);
        exported.findViewById(R.id.iv_back).performClick();
        Intent main = shadowOf(exported).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(exported.isFinishing());

        // Opened from the list, back only finishes and starts nothing.
        VideoViewActivity fromList = open(true);
        fromList.onBackPressed();
        assertNull(shadowOf(fromList).getNextStartedActivity());
        assertTrue(fromList.isFinishing());
    }
}
