/*
 * Stand-in for Google Mobile Ads, under the names the app calls: there is no ad network here,
 * so it serves blank ads and reports each load and show to the listeners on the main looper.
 */
package com.google.android.gms.ads;

/** Video controller of a native ad; a blank ad has no video. */
public class VideoController {
    /**
     * Callbacks are ignored, unlike the SDK's.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks lifecycleCallbacks) {
    }

    /** Video lifecycle callbacks. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
