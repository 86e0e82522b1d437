/*
 * Static helpers shared across screens for three kinds of ads, a network check, a press animation
 * and a progress dialog that cannot be cancelled. Ad objects live in static fields.
 * loadFullscreenAd fills fullscreenAd, which showFullscreenAd plays once it has loaded.
 * loadBannerAd places a banner in a given container. loadNativeAd starts a request whose listener
 * later stores nativeAd, which showNativeAd inflates into a layout. When nothing is stored, the
 * show methods start a load, so the first call shows nothing and a later call shows the result.
 * The methods here never touch ffmpeg, isLoading or listOpenCount.
 */
package com.brinomex.Utill;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.k7.video.cutter.make.video.status.R;

import nl.bravobit.ffmpeg.FFmpeg;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AdUtils {

    public static boolean isLoading;
    public static int listOpenCount;
    /**
     * Replaced on every loadFullscreenAd call, including the calls the listener makes after a
     * failure or a close.
     */
    public static volatile InterstitialAd fullscreenAd;
    public static FFmpeg ffmpeg;
    /**
     * Holds the banner from the latest loadBannerAd call; BannerAdListener reads it when a load
     * fails.
     */
    static AdView bannerAd;
    /**
     * Overshoot carries the scale slightly past 1.0 before it settles, which gives the press a
     * bounce.
     */
    public static Interpolator interpolator = new OvershootInterpolator();
    /**
     * Stays null until NativeAdLoadListener stores a loaded ad; after that showNativeAd reuses the
     * same ad on every call.
     */
    static UnifiedNativeAd nativeAd = null;

    /**
     * Cancels only a dialog that exists and is showing, and always returns null, so callers can
     * write dialog = dismissDialog(dialog) to drop their reference.
     */
    public static Dialog dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        return null;
    }

    public static void loadFullscreenAd(Context mContext) {
        try {
            // A new ad object is made each time, so an earlier one that loaded but was never shown
            // is dropped.
            fullscreenAd = new InterstitialAd(mContext);
            String string = mContext.getResources().getString(R.string.fullscreen);
            // With an empty unit id the ad is created but never loaded, so showFullscreenAd finds
            // it non-null and not loaded, and shows nothing.
            if (!string.isEmpty()) {
                fullscreenAd.setAdUnitId(string);
                fullscreenAd.loadAd(new AdRequest.Builder().build());
                // The listener reloads after a failure or a close, so another ad is requested each
                // time.
                fullscreenAd.setAdListener(new FullscreenAdListener(mContext));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBannerAd(Context context, LinearLayout adContainer) {
        String string =  context.getResources().getString(R.string.banner);
        // An empty banner id skips everything and leaves the container as it was.
        if (!string.equalsIgnoreCase("") && string != "") {
            bannerAd = new AdView(context);
            // When offline, the new banner is hidden and the container is emptied, so no old ad
            // stays on screen.
            if (isOnline(context).booleanValue()) {
                bannerAd.setVisibility(View.VISIBLE);
                bannerAd.setEnabled(true);
                bannerAd.setAdSize(AdSize.BANNER);
                bannerAd.setAdUnitId(string);
                // Any earlier child is removed first, so the container holds only this banner.
                adContainer.removeAllViews();
                adContainer.addView(bannerAd);
                bannerAd.loadAd(new AdRequest.Builder().build());
                bannerAd.setAdListener(new BannerAdListener(adContainer));
                return;
            }
            bannerAd.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }
    }

    public static void animateView(View view) {
        if (view != null) {
            view.setScaleY(0.9F);
            view.setScaleX(0.9F);
            // Grows from 90% to full size in 40 ms.
            view.animate().scaleY(1.0F).scaleX(1.0F).setDuration(40).setInterpolator(interpolator).start();
        }
    }

    /**
     * Binds each asset to its view; a missing asset hides its view, INVISIBLE keeping layout
     * space, GONE for the icon.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // All asset views are registered first; setNativeAd at the end ties them to the ad once
        // they are filled.
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // Lifecycle callbacks are attached only when the ad carries video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoLifecycleListener());
        }
    }

    public static void showFullscreenAd(Context mContext) {
        if (fullscreenAd != null) {
            // An ad that exists but has not loaded is skipped silently, and no new load is started
            // in that case.
            if (fullscreenAd.isLoaded()) {
                fullscreenAd.show();
            }
        } else {
            loadFullscreenAd(mContext);
        }
    }

    public static void showNativeAd(Context context, LinearLayout linearLayout) {
        if (nativeAd != null) {
            // Inflated without a parent, so the root's layout parameters from the XML are not
            // applied; addView gives it the container's default parameters.
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.native_ad, null);
            unifiedNativeAdView.isHardwareAccelerated();
            populateNativeAdView(nativeAd, unifiedNativeAdView);
            linearLayout.removeAllViews();
            linearLayout.addView(unifiedNativeAdView);
            return;
        }
        // With no stored ad, this call only starts a load and shows nothing; a later call shows
        // the ad once it has arrived.
        loadNativeAd(context);
    }

    /**
     * Checks in three steps. An active network that is connected or connecting counts as online at
     * once. A connected active network is checked with a request that must answer 200, with a 3
     * second connect timeout. With no connected active network, any listed network named WIFI or
     * MOBILE that is connected and available counts.
     */
    public static Boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if ((activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) || (activeNetworkInfo != null && activeNetworkInfo.isConnected() && connectivityManager.getActiveNetworkInfo().isAvailable())) {
            return true;
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("http://www.google.com").openConnection();
                // Covers only the connect step; no read timeout is set for the response.
                httpURLConnection.setConnectTimeout(3000);
                httpURLConnection.connect();
                return httpURLConnection.getResponseCode() == 200;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else if (connectivityManager != null) {
            for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
                System.out.println("get network type :::" + networkInfo.getTypeName());
                if ((networkInfo.getTypeName().equalsIgnoreCase("WIFI") || networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) && networkInfo.isConnected() && networkInfo.isAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void loadNativeAd(Context context) {
        String string = context.getString(R.string.nativeid);
        // An empty native id skips the request, so nativeAd stays null and each showNativeAd call
        // tries to load again.
        if (!string.equalsIgnoreCase("") && string != "") {
            AdLoader.Builder builder = new AdLoader.Builder(context, string);
            // The loaded ad goes to NativeAdLoadListener, which only stores it for a later
            // showNativeAd.
            builder.forUnifiedNativeAd(new NativeAdLoadListener());
            builder.withAdListener(new NativeAdListener());
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            builder.build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the dialog at once and returns it. Because it cannot be cancelled, back does not close
     * it and the caller must pass it to dismissDialog.
     */
    public static Dialog showProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(R.layout.progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        // Copies the window's attributes and changes only the size, to wrap content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        // Window size is set after show().
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }
}
