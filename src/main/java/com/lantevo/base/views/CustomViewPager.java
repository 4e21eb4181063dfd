/*
 * ViewPager whose height is that of the page view last handed to measureCurrentView. That view is
 * measured with an unbounded height, and the result is passed on as an exact height. Until a view
 * is set, the pager measures as a plain ViewPager.
 */
package com.lantevo.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the page shown. The pager adapters hand it the current page's view
 * through measureCurrentView.
 */
public class CustomViewPager extends ViewPager {

    private View currentView;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentView != null) {
            // UNSPECIFIED lets the page report its full content height instead of the pager's.
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(currentView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void measureCurrentView(View currentView) {
        this.currentView = currentView;
        // The new page's height takes effect only on the next layout pass.
        requestLayout();
    }
}
