/*
 * Runnable posted to the UI thread by main_trimmer2_activity when trimming finishes; run has no
 * body.
 */
package com.brinomex;

class TrimFinishedTask
implements Runnable {
    final main_trimmer2_activity activity;

    TrimFinishedTask(main_trimmer2_activity _main_trimmer2_activity) {
        this.activity = _main_trimmer2_activity;
    }

    @Override
    public void run() {
    }
}
