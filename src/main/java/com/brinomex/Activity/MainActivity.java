/*
 * Home screen: its buttons open the video picker, the creations list, a developer page, a share
 * sheet and the rating flow, and onCreate copies the bundled watermark image to storage. A picked
 * video comes back through onActivityResult, where getPathFromUri resolves its content URI to a
 * file path that is handed to main_trimmer2_activity as "VideoPath". Back presses read the
 * "apprater" preferences: the dontshowagain flag, set by RateNowListener, decides between showing
 * RateDialogFragment and a double-press exit.
 */
package com.brinomex.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.k7.video.cutter.make.video.status.R;
import com.brinomex.RateDialogFragment;
import com.brinomex.Utill.AdUtils;
import com.brinomex.main_trimmer2_activity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity {
    /**
     * Refreshed on every back press and handed to the rate dialog as the package to open in the
     * store.
     */
    private static String packageName;
    Context context;
    /**
     * Set by the first back press once dontshowagain is true; a second press while it is still
     * true exits.
     */
    boolean exitPending = false;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Builds <external storage>/<app_name1>/.watermark, creating it and any missing parents when
     * absent, and returns it with a trailing separator so callers can append a file name.
     */
    public static String getWatermarkDirectory(Activity activity) {
        File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append("/").append(activity.getString(R.string.app_name1)).toString(), ".watermark");
        if (!file.exists()) {
            file.mkdir();
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    final void shareApp() {
        try {
            // Nothing is sent when offline, and any exception while starting the chooser is
            // dropped.
            if (AdUtils.isOnline(this)) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application\n\nDownload Now :  https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                startActivity(Intent.createChooser(intent, "choose one"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the "_data" column for the content URI; null when the provider gives no cursor or no
     * such column.
     */
    public String getPathFromUri(Uri uri) {
        String str = null;
        Cursor query = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (query == null) {
            return null;
        }
        int column = query.getColumnIndex("_data");
        if (column != -1 && query.moveToFirst()) {
            str = query.getString(column);
        }
        query.close();
        return str;
    }

    public void saveWatermark(Context context2) {
        // Copies only when watermark.png is missing, so later launches leave the stored file as it
        // is.
        File file = new File(getWatermarkDirectory(this), "watermark.png");
        if (!file.exists()) {
            AssetManager assets = context2.getAssets();
            try {
                InputStream asset = assets.open("watermark.png");
                // The asset is decoded to a Bitmap and re-encoded as PNG rather than copied byte
                // for byte; the quality value has no effect for lossless PNG.
                Bitmap decodeStream = BitmapFactory.decodeStream(asset);
                asset.close();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    decodeStream.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is taken to be the video pick, and the path is sent on as a string, so a
        // null path arrives as "null".
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && intent != null) {
                String pathFromUri = getPathFromUri(intent.getData());
                Intent intent2 = new Intent(this, main_trimmer2_activity.class);
                intent2.putExtra("VideoPath", "" + pathFromUri);
                startActivity(intent2);
            }
        }
    }

    /**
     * If the rate flag is already set, back must be pressed twice within 2 seconds to exit.
     * Otherwise, when online, the rate dialog opens. When offline with the flag unset, back exits.
     */
    @Override
    public void onBackPressed() {
        packageName = getPackageName();
        // This is the same file and key that RateNowListener writes through the editor passed to
        // the dialog.
        this.prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        if (this.prefs.getBoolean("dontshowagain", false)) {
            if (this.exitPending) {
                super.onBackPressed();
                return;
            }
            this.exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Handler binds to this thread's looper, so ResetFlagRunnable runs on the main
            // thread after 2000 ms.
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        } else if (AdUtils.isOnline(this)) {
            new RateDialogFragment(this.prefsEditor, packageName).show(getFragmentManager(), "hello");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.context = this;
        AdUtils.showFullscreenAd(this);
        LinearLayout startButton = findViewById(R.id.start);
        LinearLayout nativeAdLayout = findViewById(R.id.ll_main);
        AdUtils.showNativeAd(this.context, nativeAdLayout);
        LinearLayout creationButton = findViewById(R.id.creation);
        ImageView moreAppsButton = findViewById(R.id.iv_moreapp);
        ImageView shareAppButton = findViewById(R.id.iv_shareapp);
        ImageView rateAppButton = findViewById(R.id.iv_rateapp);
        startButton.setOnClickListener(new PickVideoClickListener(this, startButton));
        creationButton.setOnClickListener(new OpenCreationClickListener(this, creationButton));
        moreAppsButton.setOnClickListener(new DeveloperPageClickListener(this, moreAppsButton));
        shareAppButton.setOnClickListener(new ShareAppClickListener(this, shareAppButton));
        rateAppButton.setOnClickListener(new RateAppClickListener(this, rateAppButton));
        saveWatermark(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
