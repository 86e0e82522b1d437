/*
 * Video callbacks for native ads; the only override passes the end of playback on to the base
 * class.
 */
package com.brinomex.Utill;

import com.google.android.gms.ads.VideoController;

final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
