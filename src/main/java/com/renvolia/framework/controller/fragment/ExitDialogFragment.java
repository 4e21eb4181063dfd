package com.renvolia.framework.controller.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * Exit choice of the player screens: leave the app, or keep it playing in the background.
 */
public class ExitDialogFragment extends DialogFragment {

    public interface ExitDialogListener {
        void onExit();

        void onMinimise();
    }
}
