/*
 * A text view that applies a regular font from the app's assets in each constructor. This runs
 * after the superclass has read the XML attributes, so the asset font replaces any typeface set
 * there.
 */
package com.brinomex.Utill;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustom extends AppCompatTextView {
    public TextViewCustom(Context context) {
        super(context);
        applyFont();
    }

    public TextViewCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFont();
    }

    public TextViewCustom(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyFont();
    }

    public void applyFont() {
        // The normal style, so the regular face gets no synthetic bold.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/LATO-REGULAR_1.TTF"), Typeface.NORMAL);
    }
}
