/*
 * A static map caches Typeface objects by file name, so each font asset is read once.
 * applyTextFont reads a view's textFont attribute, resolves it to a file name, loads that font on
 * first use and applies it. If a load fails, the error is logged and the view keeps its default
 * font.
 */
package com.renvolia.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renvolia.framework.R;
import com.renvolia.framework.utils.Log;

import java.util.HashMap;

/**
 * Fonts loaded from assets/fonts/, by file name.
 */
public class TypefaceManager {

    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    public static void addTypeface(Context context, String fileName) {
        try {
            typefaces.put(fileName, Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName));
        } catch (RuntimeException e) {
            Log.e("Font not loaded: " + fileName + " (" + e.getMessage() + ")");
        }
    }

    public static Typeface getTypeface(String fileName) {
        return typefaces.get(fileName);
    }

    /**
     * Sets the font named by the view's textFont attribute: a string resource name (an "@" is
     * dropped) holding the file name, or the file name itself.
     */
    static void applyTextFont(TextView view, AttributeSet attrs) {
        Context context = view.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AimTextView);
        String font = a.getString(R.styleable.AimTextView_textFont);
        // recycle returns the TypedArray to the framework, so the string must be read before this
        // call.
        a.recycle();
        if (font == null) {
            return;
        }
        font = font.replace("@", "");
        int resourceId = context.getResources().getIdentifier(font, "string", context.getPackageName());
        // getIdentifier returns 0 when no string resource has that name, so a value such as
        // "body.ttf" is used as the file name itself.
        String fileName = resourceId == 0 ? font : context.getString(resourceId);
        if (!typefaces.containsKey(fileName)) {
            addTypeface(context, fileName);
        }
        // This check is repeated because addTypeface stores nothing when loading fails.
        if (typefaces.containsKey(fileName)) {
            view.setTypeface(typefaces.get(fileName));
        }
    }
}
