package com.renvolia.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An text view in the font named by its textFont attribute.
 */
public class AimTextView extends AppCompatTextView {

    public AimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefaceManager.applyTextFont(this, attrs);
    }
}
