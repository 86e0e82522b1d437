/*
 * A relative layout that measures itself as a square, using the smaller of the offered width and
 * height for both sides.
 */
package com.brinomex.Utill;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareRelativeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the sizes alone; the packed ints also hold the mode in their top bits.
        boolean widthIsSmaller = MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec);
        if (widthIsSmaller) {
            // Passing the same spec for both sides makes them equal; for example, width 300 and
            // height 500 give 300 by 300, and the width's mode also applies to the height.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}
