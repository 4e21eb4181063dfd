package com.renvolia.framework.controller.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Message with a positive button and, when init asks for it, a negative one. The values live in
 * plain fields, so they must be set before the dialog is shown.
 */
public class MessageDialogFragment extends DialogFragment {

    public interface MessageDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    private String title;
    private String message;
    private boolean showNegativeButton;
    private String positiveText;
    private String negativeText;
    private MessageDialogListener listener;

    public void init(String title, String message, boolean showNegativeButton) {
        this.title = title;
        this.message = message;
        this.showNegativeButton = showNegativeButton;
    }

    /**
     * A null text leaves the platform's OK / Cancel label.
     */
    public void setButtonText(String positiveText, String negativeText) {
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public void setListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields and the listener are not restored, so a copy re-created from saved state
        // would be an empty dialog whose button only dismisses. It is removed; the re-created
        // screen shows its dialog again.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText != null ? positiveText : getString(android.R.string.ok), (dialog, which) -> {
                    if (listener != null) listener.onDialogPositiveClick(this);
                });
        if (showNegativeButton) {
            builder.setNegativeButton(negativeText != null ? negativeText : getString(android.R.string.cancel), (dialog, which) -> {
                if (listener != null) listener.onDialogNegativeClick(this);
            });
        }
        return builder.create();
    }
}
