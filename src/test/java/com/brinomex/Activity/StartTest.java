package com.brinomex.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;


import com.k7.video.cutter.make.video.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the activity that the launcher would start. */
    private ActivityController<Splash_activity> launch() {
        // Resolving the launcher intent checks that the manifest makes Splash_activity the entry
        // point.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(Splash_activity.class.getName(), info.activityInfo.name);
        ActivityController<Splash_activity> controller = Robolectric.buildActivity(Splash_activity.class, launcher).setup();
        // The permission dialog.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(controller.get()).getNextStartedActivity().getAction());
        return controller;
    }

    @Test
    public void grantingStorageOpensTheMainScreen() {
        Splash_activity splash = launch().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The result must come back with this same code, 100, or the splash ignores it.
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, request.requestedPermissions);

        // 0 is PERMISSION_GRANTED. The main screen is started only after a delay, so nothing is
        // started before the looper runs, and it is started within 100 ms.
        splash.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{0});
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void denyingOrCancellingClosesTheSplash() {
        Splash_activity denied = launch().get();
        // -1 is PERMISSION_DENIED.
        denied.onRequestPermissionsResult(100, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
        assertTrue(denied.isFinishing());

        Splash_activity cancelled = launch().get();
        // Empty arrays, as Android gives when the request is cancelled, must also just finish.
        cancelled.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertTrue(cancelled.isFinishing());
        // Even after 200 ms neither splash has started anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(denied).getNextStartedActivity());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void mainScreenCopiesTheWatermark() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen copies the watermark into the hidden folder on start. The first 8 bytes
        // must be the standard PNG signature.
        File watermark = new File(Environment.getExternalStorageDirectory(), "BrinoMex/.watermark/watermark.png");
        assertTrue(watermark.isFile());
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(watermark)) {
            assertEquals(8, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, head);
        for (int id : new int[]{R.id.start, R.id.creation, R.id.iv_moreapp, R.id.iv_shareapp, R.id.iv_rateapp}) {
            assertTrue(main.findViewById(id).isShown());
        }
    }
}
