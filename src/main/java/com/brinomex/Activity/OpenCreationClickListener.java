/*
 * Plays the press animation on the layout, then opens CreationActivity on top of MainActivity with
 * no intent flags, so back returns to the main screen.
 */
package com.brinomex.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.brinomex.Utill.AdUtils;

class OpenCreationClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final LinearLayout layout;

    OpenCreationClickListener(MainActivity activity, LinearLayout layout) {
        this.mainActivity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        AdUtils.animateView(layout);
        Intent intent = new Intent(mainActivity, CreationActivity.class);
        mainActivity.startActivity(intent);
    }
}
