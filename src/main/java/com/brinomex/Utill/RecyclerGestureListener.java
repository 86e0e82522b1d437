/*
 * Gesture callbacks for RecyclerTouchListener. A single tap returns true, so the detector reports
 * it and the touch listener fires the item click. A long press finds the child under the finger
 * and passes it and its adapter position to the long-click callback.
 */
package com.brinomex.Utill;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener listener;
    final RecyclerView recyclerView;

    RecyclerGestureListener(RecyclerTouchListener recyclerTouchListener, RecyclerView recyclerView) {
        this.listener =  recyclerTouchListener;
        this.recyclerView =  recyclerView;
    }

    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    public void onLongPress(MotionEvent motionEvent) {
        View child =  this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Nothing happens over empty space or when no callback was given.
        if (child != null && this.listener.listener != null) {
            this.listener.listener.onItemLongClick(child, this.recyclerView.getChildAdapterPosition(child));
        }
    }
}
