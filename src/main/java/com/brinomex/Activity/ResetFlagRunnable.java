/*
 * Sets MainActivity's exitPending back to false when run; whoever schedules it decides how long
 * the flag stays set.
 */
package com.brinomex.Activity;

class ResetFlagRunnable implements Runnable {
    final MainActivity mainActivity;

    ResetFlagRunnable(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void run() {
        mainActivity.exitPending = false;
    }
}
