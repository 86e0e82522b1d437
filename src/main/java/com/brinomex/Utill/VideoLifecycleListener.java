package com.brinomex.Utill;

import com.google.android.gms.ads.n;

final class VideoLifecycleListener extends n.a_2 {
    public void a() {
        super.a();
    }
}
