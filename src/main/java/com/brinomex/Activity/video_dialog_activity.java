/*
 * Screen that cuts a section of a video with FFmpeg after offering the user a rewarded ad to avoid
 * a watermark. onCreate loads the ad and shows a dialog whose buttons lead, directly or via the ad
 * listener, to startProcessing. That reads the intent extras and calls cutVideo. With the reward,
 * one stream-copy cut writes into the public Videos folder. Without it, the cut goes to a hidden
 * .Videos file and CutThenOverlayListener then overlays the watermark into Videos. The progress
 * bar, notification manager and reward flag are static so the listener classes can reach them.
 */
package com.brinomex.Activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.k7.video.cutter.make.video.status.R;
import com.brinomex.Utill.AdUtils;
import com.brinomex.Utill.BackgroundService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import nl.bravobit.ffmpeg.FFmpeg;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class video_dialog_activity extends AppCompatActivity {

    public static ProgressBar progressBar;
    public RewardedVideoAd rewardedAd;
    Context context;
    String endTime, startTime, videoPath;
    public static NotificationManager notificationManager;

    /**
     * Static, so its value outlives this activity instance and must be set or cleared before
     * cutVideo reads it.
     */
    public static boolean rewardEarned;
    boolean watchAdClicked=false;
    /**
     * Set when the user asked for the ad before it had loaded; RewardAdListener then shows it on
     * load.
     */
    boolean showDialogPending = false;
    Dialog progressDialog=null;

    /**
     * Builds the path BrinoMex/.watermark/watermark.png under external storage; the file is
     * neither created nor checked here.
     */
    public static String getWatermarkPath() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();

        File filefolder = new File(root + "/BrinoMex", ".watermark");

        return filefolder.getAbsolutePath() + File.separator + "watermark.png";
    }
/**
 * Set by cutVideo from the intent times and handed to each listener to scale progress.
 */
long durationMillis;
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_dialog_activity);

        context = this;

        loadRewardedAd(context);

        AdUtils.showNativeAd(this, (LinearLayout) findViewById(R.id.ll_addnative));

        progressBar = ((ProgressBar) findViewById(R.id.progressBar1));
        if (FFmpeg.getInstance(this.context).isSupported()) {
            try {
                // The FFmpeg instance is kept in the shared AdUtils field and created only once;
                // every execute call below goes through it.
                if (AdUtils.ffmpeg == null) {
                    AdUtils.ffmpeg = FFmpeg.getInstance(this.context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showWatermarkDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The service is started before the intent is read and the cut begins.
     */
    final void startProcessing() {
        startService(new Intent(this, BackgroundService.class));
        readIntentData();
    }

    private void readIntentData() {
        // Assigned here because OpenVideoRunnable cancels notifications through this static field
        // at the end.
        notificationManager=((android.app.NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE));

        Intent intent = getIntent();
        // The three extras are strings; start and end are parsed as milliseconds in cutVideo.
        videoPath = intent.getExtras().getString("Video_Path");
        startTime = intent.getExtras().getString("Video_start");
        endTime = intent.getExtras().getString("Video_end");
        cutVideo();

    }

    private void showWatermarkDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add_watermark);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        LinearLayout btn_watch_ad = (LinearLayout) dialog.findViewById(R.id.ads_watch);
        LinearLayout btn_dontshow = (LinearLayout) dialog.findViewById(R.id.ads_dontshow);

        dialog.setCancelable(false);

        dialog.show();

        btn_watch_ad.setOnClickListener(new WatchAdClickListener(this, dialog));

        btn_dontshow.setOnClickListener(new SkipAdClickListener(this, dialog));
    }


    /**
     * Each call loads the shared rewarded ad instance again and installs a new RewardAdListener
     * for this activity.
     */
    public void loadRewardedAd(Context context) {
        String adUnitId = getResources().getString(R.string.videoadd);
        MobileAds.initialize(context, adUnitId);

        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());

        rewardedAd.setRewardedVideoAdListener(new RewardAdListener(this));
    }
    private void cutVideo() {
        try {
            // For example, start "5000" and end "15000" give 10000 ms, which becomes -ss 5 and -t
            // 10 below; integer division drops fractions, so 5999 ms becomes 5 s.
            durationMillis = Long.parseLong(endTime) - Long.parseLong(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Organized folder structure for the generated video
        String PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Finished videos go in the app folder's Videos directory; the hidden .Videos one holds
        // the unwatermarked cut.
        File Folder = new File(PATH + "/" + context.getString(R.string.app_name1), "Videos");
        if (!Folder.exists()) {
            Folder.mkdirs(); // this will create folders directly
        }
        File file = new File(Folder, generateFileName());
        File Folder1 = new File(PATH + "/" + context.getString(R.string.app_name1), ".Videos");
        if (!Folder1.exists()) {
            Folder1.mkdirs();
        }
        // Each name is stamped to the second, so both files usually share a name, in different
        // folders.
        File file1 = new File(Folder1, generateFileName());

        try {
            // With the reward, one pass cuts straight into the public file, with no overlay.
            if (rewardEarned) {
                executeCommand(new String[]{
                        "-ss", "" + Long.parseLong(startTime) / 1000,
                        "-y",
                        "-i", videoPath,
                        "-t", "" + durationMillis / 1000,
                        "-vcodec", "copy",
                        "-preset", "ultrafast",
                        file.getAbsolutePath()
                }, durationMillis, file.getAbsolutePath());
            } else {
                // The public file is passed as output and the hidden cut as input, so the overlay
                // reads file1 and writes file.
                executeCutThenOverlay(new String[]{
                        "-ss", "" + Long.parseLong(startTime) / 1000,
                        "-y",
                        "-i", videoPath,
                        "-t", "" + durationMillis / 1000,
                        "-vcodec", "copy",
                        "-preset", "ultrafast",
                        file1.getAbsolutePath()
                }, durationMillis, file.getAbsolutePath(), file1.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    void executeCommand(String[] args, long duration, String output) {
        try {
            AdUtils.ffmpeg.execute(args, new FfmpegProgressHandler(this, args, duration, output));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String generateFileName() {
        // Locale.ENGLISH keeps the month abbreviation in English on any device locale.
        return "BrinoMex_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4";
    }

    /**
     * Note the argument order: output comes before input, and both are passed on to
     * CutThenOverlayListener.
     */
    void executeCutThenOverlay(String[] args, long duration, String output, String input) {
        try {
            AdUtils.ffmpeg.execute(args, new CutThenOverlayListener(this, args, duration, input, output));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the watermark pass; its listener opens the video when the command finishes.
     */
    void executeOverlayCommand(String[] args, long duration, String output) {
        try {
            AdUtils.ffmpeg.execute(args, new OverlayCommandListener(this, args, duration, output));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the ad if it is ready. Otherwise it shows a progress dialog and marks the ad as
     * pending, so the listener shows it once a fresh load completes.
     */
    public void showRewardedAdOrProceed(Context context) {
        if (rewardedAd != null) {
            if (rewardedAd.isLoaded()) {
                rewardedAd.show();
                return;
            }
            showDialogPending = true;
            progressDialog = AdUtils.showProgressDialog(context);
        }
        // This reload creates a new RewardAdListener, which dismisses progressDialog on load or
        // failure.
        loadRewardedAd(context);
    }

}
