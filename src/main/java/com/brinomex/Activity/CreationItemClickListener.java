/*
 * Turns taps and long presses in CreationActivity's grid into either selection changes or opening
 * a video, by writing straight into the activity's selection fields and buttons. A long press
 * enters selection mode. While that mode lasts, taps go to toggleSelection; otherwise a tap opens
 * VideoViewActivity for that item.
 */
package com.brinomex.Activity;

import android.content.Intent;
import android.view.View;

import com.brinomex.Utill.AdUtils;
import com.brinomex.Utill.RecyclerTouchListener;

import java.util.ArrayList;

class CreationItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    final CreationActivity activity;

    CreationItemClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Runs before the mode check, so once the selection is empty the next tap leaves selection
        // mode, hides both buttons and opens the tapped video.
        if (activity.selectedVideos.size() == 0) {
            activity.hasResult = false;
            activity.selectionMode = false;
            activity.deleteButton.setVisibility(View.GONE);
            activity.cancelButton.setVisibility(View.GONE);
        }

        if (activity.selectionMode) {
            activity.toggleSelection(position);
        } else {
            activity.hasResult = false;
            activity.selectedCount=position;
            // VideoViewActivity reads this shared counter to decide whether to start playback by
            // itself.
            AdUtils.listOpenCount++;
            Intent intent = new Intent(activity.getApplicationContext(), VideoViewActivity.class);
            intent.putExtra("filepath", activity.videos.get(position).filePath);
            // True marks a viewer opened from the list: it shows an ad, and back only closes it.
            intent.putExtra("backpressed", true);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        activity.hasResult = true;
        if (!activity.selectionMode) {
            // A new list is made only on entering the mode, so later long presses add to the
            // current selection.
            activity.selectedVideos = new ArrayList<>();
            activity.selectionMode = true;
        }

        activity.toggleSelection(position);
        activity.deleteButton.setVisibility(View.VISIBLE);
        activity.cancelButton.setVisibility(View.VISIBLE);

    }
}
