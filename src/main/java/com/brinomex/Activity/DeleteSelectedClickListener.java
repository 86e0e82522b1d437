/*
 * Deletes each selected video file from storage and drops each entry from the grid's list, then
 * leaves selection mode and redraws the grid. With nothing selected, it shows a toast instead.
 */
package com.brinomex.Activity;

import android.view.View;
import android.widget.Toast;

import com.brinomex.Utill.AdUtils;

import java.io.File;

class DeleteSelectedClickListener implements View.OnClickListener {
    final CreationActivity activity;

    DeleteSelectedClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdUtils.animateView(activity.deleteButton);
        if (activity.selectedVideos.size() == 0)
            Toast.makeText(activity,"Please Select Video",Toast.LENGTH_SHORT).show();
        else{
            for(int j=0;j<activity.selectedVideos.size();j++){
                File file = new File(activity.selectedVideos.get(j).filePath);
                if(file.exists()){
                    file.delete();
                }
                // The entry is removed from videos whether or not its file existed, matched by the
                // item object itself.
                activity.videos.remove(activity.selectedVideos.get(j));
            }

            activity.selectionMode = false;
            activity.gridAdapter.notifyDataSetChanged();
        }
    }
}
