/*
 * Runnable that main_trimmer2_activity posts to the UI thread after a trim error; run has no body.
 */
package com.brinomex;

class TrimErrorTask
implements Runnable {
    final main_trimmer2_activity activity;

    TrimErrorTask(main_trimmer2_activity _main_trimmer2_activity) {
        this.activity = _main_trimmer2_activity;
    }

    @Override
    public void run() {
    }
}
