/*
 * Trimming screen for the file named by the "VideoPath" extra. onCreate reads the duration with a
 * throwaway MediaPlayer, sets the trimmer's maximum duration and listeners, then loads the video.
 * Saving goes through TrimSaveListener, which hides the save button until onResume shows it again.
 * Trim callbacks post TrimFinishedTask or TrimErrorTask to the UI thread, and both back press and
 * destroy stop the trimmer.
 */
package com.brinomex;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.k7.video.cutter.make.video.status.R;
import com.brinomex.Utill.AdUtils;
import com.brinomex.new_trimmer.K4LVideoTrimmer;
import com.brinomex.new_trimmer.listeners.TrimListener;
import com.brinomex.new_trimmer.listeners.VideoListener;

import java.io.File;

public class main_trimmer2_activity extends AppCompatActivity implements TrimListener, VideoListener {

    ImageView backButton, saveButton;
    /**
     * Length of the video in whole seconds; it stays 0 when no player could be made.
     */
    int duration;
    Context context;
    ProgressBar progressBar;
    String defaultTime = "00";
    Boolean pending = false;
    K4LVideoTrimmer trimmer;
    String videoPath;

    @Override
    public void onTrimFinished() {
        runOnUiThread(new TrimFinishedTask(this));
    }

    @Override
    public void onTrimError(String str) {
        Toast.makeText(this.context, str, Toast.LENGTH_SHORT).show();
        runOnUiThread(new TrimErrorTask(this));
    }

    @Override
    public void onBackPressed() {
        this.trimmer.stop();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_trimmer2_activity);
        this.context = this;
        AdUtils.loadBannerAd(this, (LinearLayout) findViewById(R.id.ll_banner));
        this.videoPath = getIntent().getStringExtra("VideoPath");
        this.trimmer = findViewById(R.id.timeLine);
        backButton = findViewById(R.id.btnBack);
        saveButton = findViewById(R.id.btnsaveData);
        progressBar = findViewById(R.id.ProgressBarsaveData);
        this.saveButton.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        saveButton.setOnClickListener(new TrimSaveListener(this));
        backButton.setOnClickListener(new FinishClickListener(this));
        try {
            // Everything below is skipped when the layout lacks the trimmer view or no path was
            // passed. Any exception is only logged, which leaves the screen without a loaded
            // video.
            if (trimmer != null && videoPath != null) {
                MediaPlayer m = MediaPlayer.create(this.context, Uri.fromFile(new File(videoPath)));
                if (m != null) {
                    // Integer division truncates, so 65400 ms gives 65. The player is released at
                    // once because it is only used to read the length.
                    duration = m.getDuration() / 1000;
                    m.release();
                }
                // The maximum is two seconds over the measured length, so 65 gives 67 and an
                // unreadable file gives 2.
                this.trimmer.setMaxDuration(duration + 2);
                this.trimmer.setOnTrimVideoListener(this);
                this.trimmer.setOnK4LVideoListener(this);
                this.trimmer.loadVideo(Uri.parse(videoPath), duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        trimmer.stop();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("VideoView", "In on pause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This undoes the swap done by the save click when the user comes back from the save
        // screen.
        this.saveButton.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }
}
