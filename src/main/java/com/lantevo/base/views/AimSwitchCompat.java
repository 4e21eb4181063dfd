/*
 * A SwitchCompat that takes its typeface from layout attributes. It reads the textFont attribute
 * of the AimTextView styleable and falls back to the android:tag value when that is absent. Every
 * "@" is stripped from the value, which is then looked up as a string resource name. If that
 * resource exists, its text names the font; otherwise the stripped value itself goes to
 * TypefaceManager. The context-only constructor sets no typeface, so a switch built in code keeps
 * the default font.
 */
package com.lantevo.base.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.renvolia.framework.R;
import com.renvolia.framework.view.TypefaceManager;

public class AimSwitchCompat extends SwitchCompat {
    public AimSwitchCompat(Context context) {
        super(context);
    }

    public AimSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default style arguments are 0 here, so only attributes written directly in the layout or
        // a style attribute supply textFont.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AimTextView, 0, 0);
        String typeFull = a.getString(R.styleable.AimTextView_textFont);
        // The TypedArray is recycled as soon as the one string is read, since it must not be used
        // after recycle.
        a.recycle();
        if (typeFull == null)
            typeFull = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
        if (typeFull != null) {
            try {
                // For example, "@roboto_bold" becomes "roboto_bold", and that name is then tried
                // as a string resource.
                String fontName = typeFull.replace("@", "");
                int resourceId = context.getResources().getIdentifier(fontName, "string", context.getPackageName());
                // getIdentifier returns 0 when the app has no string resource of that name, so the
                // name is used as the font name directly.
                if (resourceId == 0) {
                    setTypeface(TypefaceManager.getTypeface(fontName));
                } else {
                    setTypeface(TypefaceManager.getTypeface(context.getString(resourceId)));
                }
            } catch (Resources.NotFoundException e) {
                // A missing resource only prints the stack trace, and the switch keeps the
                // typeface SwitchCompat gave it.
                e.printStackTrace();
            }

        }
    }

    public AimSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing defStyleAttr lets a theme-level default style supply textFont when the layout
        // does not.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AimTextView, defStyleAttr, 0);
        String typeFull = a.getString(R.styleable.AimTextView_textFont);
        a.recycle();
        if (typeFull == null)
            typeFull = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");

        if (typeFull != null) {
            try {
                String fontName = typeFull.replace("@", "");
                int resourceId = context.getResources().getIdentifier(fontName, "string", context.getPackageName());
                if (resourceId == 0) {
                    setTypeface(TypefaceManager.getTypeface(fontName));
                } else {
                    setTypeface(TypefaceManager.getTypeface(context.getString(resourceId)));
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        }
    }
}
