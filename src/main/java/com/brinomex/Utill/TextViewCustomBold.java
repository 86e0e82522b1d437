/*
 * A text view that applies a bold font from the app's assets in each constructor. This runs after
 * the superclass has read the XML attributes, so the asset font replaces any typeface set there.
 */
package com.brinomex.Utill;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustomBold extends AppCompatTextView {
    public TextViewCustomBold(Context context) {
        super(context);
        applyFont();
    }

    public TextViewCustomBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFont();
    }

    public TextViewCustomBold(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyFont();
    }

    public void applyFont() {
        // The bold style, applied on top of the bold face.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/LATO-BOLD_1.TTF"), Typeface.BOLD);
    }
}
