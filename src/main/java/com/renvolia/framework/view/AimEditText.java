package com.renvolia.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text in the font named by its textFont attribute.
 */
public class AimEditText extends AppCompatEditText {

    public AimEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefaceManager.applyTextFont(this, attrs);
    }
}
