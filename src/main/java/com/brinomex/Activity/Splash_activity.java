/*
 * First screen: it initializes Mobile Ads, starts loading the native and full-screen ads, then
 * asks for write access to external storage. If access is granted, LaunchMainRunnable is posted
 * 100 ms later; a denial or an empty result finishes the activity.
 */
package com.brinomex.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.MobileAds;
import com.k7.video.cutter.make.video.status.R;
import com.brinomex.Utill.AdUtils;

public class Splash_activity extends AppCompatActivity {
    private void openMainAfterDelay() {
        new Handler().postDelayed(new LaunchMainRunnable(this), 100);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_activity);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdUtils.loadNativeAd(this);
        AdUtils.loadFullscreenAd(this);
        AdUtils.isLoading = true;
        requestStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the request code used in requestStoragePermission.
        if (requestCode == 100) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                openMainAfterDelay();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void requestStoragePermission() {
        // The user's answer arrives in onRequestPermissionsResult, which acts only on request code
        // 100.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }
}
