/*
 * Drives a view controlled by BottomSheetBehavior, together with a separate background view that
 * fades with it. The sheet starts collapsed with a peek height of 0, so no part of it shows until
 * it is expanded or given a peek height. While the sheet slides, the background is shown with an
 * alpha that follows the slide offset, and it is hidden again once the sheet settles collapsed. A
 * tap on the background first tells the listener and then collapses the sheet. The height methods
 * write straight into the sheet view's layout params.
 */
package com.lantevo.base.views;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lantevo.base.R;
import com.lantevo.base.utils.MetroViewUtils;

public class MetroBottomSheetView {

    private Context context;
    private View bottomSheetView;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Zero means a collapsed sheet shows no visible strip at all.
     */
    private int peekHeight = 0;
    /**
     * Only setExpandedHeight records this value; the full-screen and preset height methods change
     * the layout without updating it.
     */
    private int expandedHeight;

    private BottomSheetViewListener listener;

    public MetroBottomSheetView(Context context, View bottomSheetView, final View bottomSheetBackground) {
        this.context = context;
        this.bottomSheetView = bottomSheetView;

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, as with a CoordinatorLayout child.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Hiding the background only in the settled collapsed state keeps it visible
                // during a drag that passes through collapsed.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBackground.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                bottomSheetBackground.setVisibility(View.VISIBLE);

                // The offset goes from 0 when collapsed to 1 when expanded, so halfway up the
                // background is drawn at alpha 0.5.
                bottomSheetBackground.setAlpha(slideOffset);
            }
        });

        // The listener runs before collapse, while the sheet is still in its earlier state.
        bottomSheetBackground.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss();
            }

            collapse();
        });
    }

    public void setListener(BottomSheetViewListener listener) {
        this.listener = listener;
    }

    public void hide() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void collapse() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void expand() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setExpandedHeightFullScreen() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // heightPixels is the display height in pixels, so the sheet is sized to the whole screen.
        final int fullHeight  = displayMetrics.heightPixels;

        applyHeight(fullHeight);
    }

    public void setExpandedHeightPreset() {
        // This local shadows the peekHeight field, and the preset dimension is used as the
        // expanded height while the real peek height stays unchanged.
        final int peekHeight = context.getResources().getDimensionPixelSize(R.dimen.default_bottom_sheet_peek_height);

        applyHeight(peekHeight);
    }

    /**
     * The height, in pixels, becomes the layout height. Padding is cleared and the view is made
     * visible.
     */
    private void applyHeight(int height) {
        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
        layoutParams.height = height;
        // Padding is cleared so the new height is not reduced by earlier insets.
        bottomSheetView.setPadding(0, 0, 0, 0);
        bottomSheetView.setVisibility(View.VISIBLE);
        // Setting the params back requests a new layout; changing the height field alone would not
        // be applied.
        bottomSheetView.setLayoutParams(layoutParams);
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        // The field and the behavior are set together so getPeekHeight reports what the behavior
        // uses.
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    public int getExpandedHeight() {
        return expandedHeight;
    }

    public void setExpandedHeight(int expandedHeight) {
        this.expandedHeight = expandedHeight;

        applyHeight(expandedHeight);
    }

    public boolean isExpanded() {
        // While the sheet is being dragged or settling, its state is neither expanded nor
        // collapsed, so both checks return false.
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public boolean isCollapsed() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    public interface BottomSheetViewListener {
        void onDismiss();
    }
}
