/*
 * Plays one video file in an embedded player and offers sharing to three chosen apps or to any app
 * through a chooser. Two intent extras set its behaviour: the file path and "backpressed". When
 * opened from the creation list ("backpressed" true), it shows a full-screen ad, may autoplay, and
 * back only closes it. When opened after a new video is made (false), it may show a rate prompt,
 * and back starts a fresh MainActivity. onCreate also scans the file into the media store, stops
 * BackgroundService, empties the temp folder and routes the share buttons to onClick.
 */
package com.brinomex.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZUserActionStandard;
import cn.jzvd.JZVideoPlayerStandard;

import com.k7.video.cutter.make.video.status.R;
import com.brinomex.Utill.AdUtils;
import com.brinomex.Utill.BackgroundService;

import java.io.File;

public class VideoViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in showRateDialogIfNeeded and left null otherwise; RateNowClickListener checks the
     * editor for null before saving "dontshowagain".
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Boolean dialogShown = false;
    /**
     * Static so RateNowClickListener can read it; assigned in showRateDialogIfNeeded before any
     * dialog is shown.
     */
    static String packageName;
    String filePath;
    /**
     * True when opened from the creation list and false when opened by OpenCutVideoRunnable; a
     * missing extra also reads as false.
     */
    boolean backPressed;
    public static boolean isActive;
    /**
     * The four share buttons; their view ids also select the case in onClick.
     */
    RelativeLayout whatsappLayout,facebookLayout,instagramLayout, moreLayout;

    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager cannot find,
     * which is reported here as not installed.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Empties the hidden ".Temp_videos" folder inside the app's folder on external storage.
     * File.delete removes only files and empty folders, so a subfolder that still holds files
     * stays.
     */
    private void deleteTempVideos() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(root + "/" + getString(R.string.app_name1), ".Temp_videos");
        if (file.exists()) {
            File[] files = file.listFiles();
            // listFiles returns null when the path exists but cannot be listed; then nothing is
            // deleted.
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * The prompt appears only while "dontshowagain" is unset in the "apprater" preferences and
     * AdUtils reports the device online. Rate-later leaves the flag unset, so the prompt can come
     * back on a later open.
     */
    private void showRateDialogIfNeeded() {
        packageName = getPackageName();
        prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        if (!prefs.getBoolean("dontshowagain", false)) {
            if (AdUtils.isOnline(this))
                showRateDialog(this, "hello");
        }
    }

    public void showRateDialog(final Context context, String title) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate);
        // A transparent window lets only the dialog layout's own drawn shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        LinearLayout ll_rate_now = (LinearLayout) dialog.findViewById(R.id.ll_rate_now);
        LinearLayout ll_rate_later = (LinearLayout) dialog.findViewById(R.id.ll_rate_later);

        dialog.show();

        // Listeners set after show still get every tap, since taps arrive later on the main
        // thread.
        ll_rate_now.setOnClickListener(new RateNowClickListener(this, context, dialog));
        ll_rate_later.setOnClickListener(new DismissDialogClickListener(this, dialog));
    }

    /**
     * Sends the video only to the app named by appname. If that app has no matching activity, the
     * ActivityNotFoundException is logged and nothing else happens.
     */
    void shareVideo(File videoPath, String appname) {
        Uri videoUri;
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        try {
            if (currentapiVersion < Build.VERSION_CODES.N) {
                videoUri = Uri.fromFile(videoPath);
                Intent sendIntent2 = new Intent(Intent.ACTION_SEND);
                sendIntent2.setType("video/*");
                sendIntent2.setPackage(appname);
                sendIntent2.putExtra(Intent.EXTRA_STREAM, videoUri);
                startActivity(sendIntent2);

            } else {
                // For N and above
                videoUri = FileProvider.getUriForFile(this, "com.k7.video.cutter.make.video.status.share", videoPath);
                Intent sendIntent2 = new Intent(Intent.ACTION_SEND);
                sendIntent2.setType("video/*");
                sendIntent2.setPackage(appname);
                sendIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent2.putExtra(Intent.EXTRA_STREAM, videoUri);
                startActivity(sendIntent2);
            }


        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only a viewer opened after creating a video starts MainActivity; CLEAR_TASK with
        // NEW_TASK leaves MainActivity as the only screen in its task.
        if (!backPressed) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }



    @Override
    public void onClick(View view) {
        // Built on every click from the path read in onCreate; every share case sends this same
        // file.
        File file = new File(filePath);
        switch (view.getId()){
            case R.id.iv_whatsapp:
                AdUtils.animateView(whatsappLayout);
                // Each app case checks the package first, so a missing app gives a toast rather
                // than a failed intent.
                if (isPackageInstalled("com.whatsapp")){
                    shareVideo(file, "com.whatsapp");
                    return;
                }else {
                    Toast.makeText(this, "This App is not installed ", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.iv_facebook:
                AdUtils.animateView(facebookLayout);
                if (isPackageInstalled("com.facebook.katana")){
                    shareVideo(file, "com.facebook.katana");
                    return;
                }else {
                    Toast.makeText(this, "This App is not installed ", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.iv_instagram:
                AdUtils.animateView(instagramLayout);
                if (isPackageInstalled("com.instagram.android")){
                    shareVideo(file, "com.instagram.android");
                    return;
                }else {
                    Toast.makeText(this, "This App is not installed ", Toast.LENGTH_SHORT).show();
                    return;
                }

            case R.id.iv_more:
                AdUtils.animateView(moreLayout);
                int currentapiVersion = Build.VERSION.SDK_INT;
                try {
                    if (currentapiVersion < Build.VERSION_CODES.N) {
                        Intent sendIntent2 = new Intent(Intent.ACTION_SEND);
                        sendIntent2.setType("video/*");
                        sendIntent2.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        sendIntent2.putExtra(
                                Intent.EXTRA_TEXT,
                                "\n" +
                                        "VidMix : Audio Video Mixer , Present Your Creativity" +
                                        "\n\nDownload Now :  https://play.google.com/store/apps/details?id=" +
                                        getPackageName() +
                                        "\n\n");
                        startActivity(Intent.createChooser(sendIntent2, "Share Video using"));

                    } else {
                        // Same split as shareVideo: a file URI below N, and from N on a
                        // FileProvider content URI with a read grant.
                        Uri fileUri = FileProvider.getUriForFile(this, "com.k7.video.cutter.make.video.status.share", file);
                        Intent sendIntent2 = new Intent(Intent.ACTION_SEND);
                        sendIntent2.setType("video/*");
                        sendIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent2.putExtra(Intent.EXTRA_STREAM, fileUri);
                        sendIntent2.putExtra(
                                Intent.EXTRA_TEXT,
                                "\n" +
                                        "VidMix : Audio Video Mixer , Present Your Creativity" +
                                        "\n\nDownload Now :  https://play.google.com/store/apps/details?id=" +
                                        getPackageName() +
                                        "\n\n");
                        startActivity(Intent.createChooser(sendIntent2, "Share Video using"));

                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        Intent page_Intent = getIntent();
        // The "filepath" extra must be present, since new File(null) throws NullPointerException;
        // both callers in this package set it.
        filePath = new File(page_Intent.getStringExtra("filepath")).getAbsolutePath();
        backPressed = getIntent().getBooleanExtra("backpressed", false);

        // Adds the file to the media store so gallery apps can list it; no callback is given.
        MediaScannerConnection.scanFile(this, new String[]{new File(filePath).getPath()}, null, null);
        // Each open attempts exactly one of the two: the full-screen ad or the rate prompt.
        if (backPressed) {
            AdUtils.showFullscreenAd(this);
        } else {
            showRateDialogIfNeeded();
        }
        stopService(new Intent(this, BackgroundService.class));

        whatsappLayout = (RelativeLayout) findViewById(R.id.iv_whatsapp);
        facebookLayout = (RelativeLayout) findViewById(R.id.iv_facebook);
        instagramLayout = (RelativeLayout) findViewById(R.id.iv_instagram);
        moreLayout = (RelativeLayout) findViewById(R.id.iv_more);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A policy built with no options replaces the current VM policy and turns its checks off,
        // such as the file URI exposure check Android applies to apps targeting N and later.
        StrictMode.setVmPolicy(builder.build());

        AdUtils.loadBannerAd(VideoViewActivity.this, (LinearLayout) findViewById(R.id.ll_banner));

        JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.video_view_lib);
        jzVideoPlayerStandard.setUp(filePath, 0, new Object[]{""});
        // Glide decodes a frame of the local video into the player's thumbnail, so a picture shows
        // before playback starts.
        Glide.with(this)
                .load(filePath)
                .into(jzVideoPlayerStandard.thumbImageView);

        // A static setter, so this logger gets user events from every player in the process until
        // another is set.
        cn.jzvd.JZVideoPlayer.setJzUserAction(new UserActionLogger());
        // Runs on every open, so temp files left from editing are removed once any video is
        // viewed.
        deleteTempVideos();

        // Autoplay needs a list-opened viewer and a tap count other than 0 or 3. The first list
        // tap makes listOpenCount 1 and plays; the third makes it 3 and does not.
        if (backPressed && AdUtils.listOpenCount != 3 && AdUtils.listOpenCount != 0 && jzVideoPlayerStandard != null)
            jzVideoPlayerStandard.startVideo();

        whatsappLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        instagramLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new BackToMainClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops and releases every player whenever the screen leaves the foreground, so playback
        // does not continue behind other screens.
        cn.jzvd.JZVideoPlayer.releaseAllVideos();
    }




    /**
     * Logs each player event under "USER_EVENT" as the event name, the first extra object if any,
     * the URL and the screen value. For example, ON_CLICK_PAUSE with no extras, url "/v.mp4" and
     * screen 0 logs "ON_CLICK_PAUSE title is :  url is : /v.mp4 screen is : 0".
     */
    class UserActionLogger implements cn.jzvd.JZUserAction {
        @Override
        public void onEvent(int type, String url, int screen, Object... objects) {
            String title = "";
            // event codes reported by the video player
            switch (type) {
                case JZUserActionStandard.ON_CLICK_START_THUMB:
                    title = "ON_CLICK_START_THUMB title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserActionStandard.ON_CLICK_BLANK:
                    title = "ON_CLICK_BLANK title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_CLICK_START_ICON:
                    title = "ON_CLICK_START_ICON title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_CLICK_START_ERROR:
                    title = "ON_CLICK_START_ERROR title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_CLICK_START_AUTO_COMPLETE:
                    title = "ON_CLICK_START_AUTO_COMPLETE title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_CLICK_PAUSE:
                    title = "ON_CLICK_PAUSE title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_CLICK_RESUME:
                    title = "ON_CLICK_RESUME title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_SEEK_POSITION:
                    title = "ON_SEEK_POSITION title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_AUTO_COMPLETE:
                    title = "ON_AUTO_COMPLETE title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_ENTER_FULLSCREEN:
                    title = "ON_ENTER_FULLSCREEN title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_QUIT_FULLSCREEN:
                    title = "ON_QUIT_FULLSCREEN title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_ENTER_TINYSCREEN:
                    title = "ON_ENTER_TINYSCREEN title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_QUIT_TINYSCREEN:
                    title = "ON_QUIT_TINYSCREEN title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_TOUCH_SCREEN_SEEK_VOLUME:
                    title = "ON_TOUCH_SCREEN_SEEK_VOLUME title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                case JZUserAction.ON_TOUCH_SCREEN_SEEK_POSITION:
                    title = "ON_TOUCH_SCREEN_SEEK_POSITION title is : ";
                    if (objects.length != 0) title = title + objects[0];
                    break;
                // Codes not listed log only "unknow" and return before the URL and screen are
                // appended.
                default:
                    title = "unknow";
                    Log.i("USER_EVENT", title);
                    return;
            }

            String tempUrl = "";
            tempUrl += " url is : " + url;

            String tempScreen = " screen is : " + screen;

            title += tempUrl + tempScreen;
            Log.i("USER_EVENT", title);
        }
    }
}
