/*
 * Switches between selecting every video and clearing the selection, with deleteMode recording
 * which of the two the next tap does.
 */
package com.brinomex.Activity;

import android.view.View;

import com.brinomex.Utill.AdUtils;

class SelectAllClickListener implements View.OnClickListener {
    final CreationActivity activity;

    SelectAllClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdUtils.animateView(activity.cancelButton);
        if (activity.deleteMode) {
            activity.selectionMode = true;
            activity.selectedVideos.addAll(activity.videos);
            activity.deleteMode = false;
        } else {
            activity.deleteMode = true;
            activity.selectionMode = false;
            // removeAll drops every occurrence, so items that addAll added twice are cleared as
            // well.
            activity.selectedVideos.removeAll(activity.videos);
        }
        if (activity.videos.size() != 0)
            activity.gridAdapter.notifyDataSetChanged();
    }
}
