package com.lantevo.base.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Non-cancellable alert with an exit button. A second button that opens another app is added when
 * both appButton and bundleId are non-empty.
 */
public class GoAwayDialog extends DialogFragment {

    /**
     * -1 means no theme was given, so the builder's default theme is used.
     */
    private int themeResourceId = -1;
    private String title;
    private String description;
    private String exitButton;
    private String appButton;
    private String bundleId;
    /**
     * Receives the button actions; the host Activity is used when none has been set
     */
    private GoAwayDialogListener listener;

    public interface GoAwayDialogListener {
        void onExit();

        void onOpenApp();
    }

    public void setListener(GoAwayDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the dialog is created. The values live in plain fields, not fragment
     * arguments, so they are not restored if the system recreates the fragment.
     */
    public void init(int themeResourceId, String title, String description, String exitButton, String appButton, String bundleId) {
        this.themeResourceId = themeResourceId;
        this.title = title;
        this.description = description;
        this.exitButton = exitButton;
        this.appButton = appButton;
        this.bundleId = bundleId;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Verify that the host activity implements the callback interface
        if (listener == null) {
            try {
                // Use the host activity as the listener
                listener = (GoAwayDialogListener) activity;
            } catch (ClassCastException e) {
                // The activity doesn't implement the interface, throw exception
                throw new ClassCastException(activity.toString()
                        + " must implement ExitDialogFragment");
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = themeResourceId == -1 ? new AlertDialog.Builder(getActivity()) : new AlertDialog.Builder(getActivity(), themeResourceId);
        builder
                .setTitle(title)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(exitButton, (dialogInterface, which) -> {
                    // Send the positive button event back to the host activity
                    listener.onExit();
                    dialogInterface.dismiss();
                });

        // Empty strings count as absent; without both values only the exit button is shown.
        if (appButton != null && !appButton.isEmpty() && bundleId != null && !bundleId.isEmpty()) {
            builder.setNegativeButton(appButton, (dialogInterface, which) -> {
                // Send the negative button event back to the host activity
                listener.onOpenApp();
                dialogInterface.dismiss();

            });

        }

        // Swallow the back key so the dialog cannot be dismissed with it
        builder.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        setCancelable(false);
        return builder.create();
    }

}
