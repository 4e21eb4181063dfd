package com.renvolia.framework.controller.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: subclasses keep their inflated view in rootView and report their
 * page view in analyticsPageViewStart, which runs each time the fragment starts.
 */
public class AimFragment extends Fragment {

    public View rootView;

    @Override
    public void onStart() {
        super.onStart();
        analyticsPageViewStart();
    }

    protected void analyticsPageViewStart() {
    }
}
