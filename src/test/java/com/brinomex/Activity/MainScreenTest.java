package com.brinomex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.brinomex.main_trimmer2_activity;
import com.k7.video.cutter.make.video.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startPicksAVideoAndOpensTheTrimmer() {
        main.findViewById(R.id.start).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The pick is started for a result with request code 1.
        assertEquals(1, pick.requestCode);

        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        // Inserting into the shadow media store yields a content Uri for the picked video.
        Uri picked = main.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Intent trimmer = shadowOf(main).getNextStartedActivity();
        assertEquals(main_trimmer2_activity.class.getName(), trimmer.getComponent().getClassName());
        String path = trimmer.getStringExtra("VideoPath");
        // The trimmer gets a file path under Movies, named after the display name plus a suffix.
        assertTrue(path, path.matches("/.*/Movies/clip-.*\\.mp4"));
    }

    /** A picker's provider: "none" answers no cursor, anything else a row without a "_data" column. */
    public static class PickerProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null cursor covers pickers that return nothing.
            if (uri.getPath().equals("/none")) return null;
            // Only _display_name is present, with no "_data" column, so no file path can be read
            // from this row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"clip.mp4"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickWithNoCursorOrNoPathOpensTheTrimmerWithoutAPath() {
        Robolectric.setupContentProvider(PickerProvider.class, "picker");
        for (String picked : new String[]{"content://picker/none", "content://picker/video"}) {
            main.findViewById(R.id.start).performClick();
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
            // Both cases pass the text "null" rather than leaving the extra out.
            assertEquals("null", shadowOf(main).getNextStartedActivity().getStringExtra("VideoPath"));
        }
    }

    @Test
    public void buttonsOpenCreationsShareRateAndMoreApps() {
        assertEquals(CreationActivity.class.getName(), click(R.id.creation).getComponent().getClassName());

        Intent chooser = click(R.id.iv_shareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=" + main.getPackageName()));

        assertEquals("market://details?id=" + main.getPackageName(), click(R.id.iv_rateapp).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", click(R.id.iv_moreapp).getDataString());

        // With no store app, rating falls back to the web page.
        String web = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        // Registers a browser for the web link only, so the market link stays unresolved.
        browser.activityInfo = shadowOf(main.getPackageManager()).addActivityIfNotPresent(new ComponentName("org.browser", "org.browser.Browser"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that nothing resolves throws. The market
        // link then fails, and the web link is used.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, click(R.id.iv_rateapp).getDataString());
    }

    @Test
    public void backOffersTheRatePromptUntilRated() {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The rate prompt is a DialogFragment tagged "hello".
        DialogFragment prompt = (DialogFragment) main.getFragmentManager().findFragmentByTag("hello");
        // "Later" closes the screen without setting dontshowagain, so the prompt comes back next
        // time.
        prompt.getDialog().findViewById(R.id.ll_rate_later).performClick();
        assertTrue(main.isFinishing());
        assertFalse(main.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) again.getFragmentManager().findFragmentByTag("hello")).getDialog().findViewById(R.id.ll_rate_now).performClick();
        assertEquals("market://details?id=" + again.getPackageName(), shadowOf(again).getNextStartedActivity().getDataString());
        assertTrue(again.isFinishing());
        assertTrue(again.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
    }

    @Test
    public void thePromptOutlivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the fragment manager restores the prompt, and its buttons act on the
        // new activity.
        MainActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) recreated.getFragmentManager().findFragmentByTag("hello")).getDialog().findViewById(R.id.ll_rate_now).performClick();
        assertEquals("market://details?id=" + recreated.getPackageName(), shadowOf(recreated).getNextStartedActivity().getDataString());
        assertTrue(recreated.isFinishing());
        assertTrue(recreated.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
    }

    @Test
    public void rateNowWithNoStoreAppStillClosesThePrompt() {
        // With no store app, the market link cannot start. The prompt must still finish the
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) main.getFragmentManager().findFragmentByTag("hello")).getDialog().findViewById(R.id.ll_rate_now).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void onceRatedBackMustBePressedTwiceWithinTwoSeconds() {
        // commit, not apply, so the flag is written before back is pressed.
        main.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("dontshowagain", true).commit();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 ms is past the two-second window, so this press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A press within 1000 ms of the previous one exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Once rated, back never shows the prompt.
        assertNull(main.getFragmentManager().findFragmentByTag("hello"));
    }
}
