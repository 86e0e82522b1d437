/*
 * Adds item tap and long-press callbacks to a RecyclerView by watching touches before the list
 * handles them. Each event is fed to a gesture detector. A tap it confirms calls onItemClick here,
 * while long presses are handled inside RecyclerGestureListener.
 */
package com.brinomex.Utill;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Package-visible so RecyclerGestureListener can reach it for long presses; when null, both
     * callbacks are off.
     */
    OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);

        void onItemLongClick(View view, int i);
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.gestureDetector = new GestureDetector(context, new RecyclerGestureListener(this, recyclerView));
    }

    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Fires only when a child is under the touch, a callback exists and the detector returns
        // true; because onSingleTapUp returns true, that happens when the finger lifts after a
        // tap.
        if (!(child == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            this.listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Never claims the event, so scrolling and the children's own touch handling go on as
        // usual.
        return false;
    }

    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
