/*
 * Base fragment that shows at most one modal loading dialog at a time and provides an empty
 * analytics page-view hook. showLoading creates the dialog only when none exists, and hideLoading
 * dismisses it and clears the reference.
 */
package com.lantevo.base.auth.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lantevo.base.R;
import com.renvolia.framework.controller.fragment.AimFragment;

public class AuthFragment extends AimFragment {

    /**
     * Private
     */
    private ProgressDialog mPD;


    /**
     * Show loading
     */
    public void showLoading() {

        // A non-null mPD means a dialog is already showing, so repeated calls do not stack
        // dialogs.
        if (getActivity() == null || mPD != null) {
            return;
        }

        mPD = new ProgressDialog(getActivity(), R.style.ProgressDialog);
        mPD.setMessage(getString(R.string.station_preference_loading));
        // Because it cannot be cancelled, only hideLoading can remove the dialog.
        mPD.setCancelable(false);
        mPD.show();
    }

    /**
     * Hide loading
     */
    public void hideLoading() {
        if (mPD == null) {
            return;
        }
        mPD.dismiss();
        // Clearing the reference lets the next showLoading create a new dialog.
        mPD = null;
    }


    /**
     * Lifecycle
     */
    @Override
    protected void analyticsPageViewStart() {

        // Returns in both cases; no page view is sent.
        if (getActivity() == null) {
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
