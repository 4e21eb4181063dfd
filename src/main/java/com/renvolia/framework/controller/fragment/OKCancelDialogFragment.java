/*
 * Asks an OK or Cancel question and passes the answer to the host activity, tagged with the id
 * given to init, so one activity can tell several questions apart.
 */
package com.renvolia.framework.controller.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * OK / Cancel question; the host activity, which must implement OKCancelDialogListener, gets the
 * answer together with the id given to init.
 */
public class OKCancelDialogFragment extends DialogFragment {

    public interface OKCancelDialogListener {
        void onOK(DialogFragment dialog, int id);

        void onCancel(DialogFragment dialog, int id);
    }

    private int id;
    private String title;
    private String message;
    private String okText;
    private String cancelText;

    public void init(int id, String title, String message, String okText, String cancelText) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host is read each time the dialog is built, so a re-created activity receives the
        // answer; a host that does not implement the interface throws ClassCastException here.
        final OKCancelDialogListener listener = (OKCancelDialogListener) getActivity();
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, (dialog, which) -> listener.onOK(this, id))
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancel(this, id))
                .create();
    }
}
