/*
 * Shows a date-of-birth picker as a dialog with no date later than today. It opens on the
 * dd/MM/yyyy string given through setUserDOB, or on January 1 of the current year when none is
 * given. OK sends the picked date to the listener from setListener, which must be set before the
 * dialog is shown.
 */
package com.lantevo.base.auth.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import com.lantevo.base.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {
    private DatePicker datePicker;
    private DatePickerDialog.OnDateSetListener listener;
    /**
     * Read only in onCreateDialog, so it must be set before show.
     */
    private String userDOB;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static DatePickerFragment newInstance() {
        return new DatePickerFragment();
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setUserDOB(String date) {
        userDOB = date;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar date = Calendar.getInstance();

        // The stored date is dd/MM/yyyy with a 1-based month
        if (userDOB != null && !userDOB.isEmpty()) {
            String[] dobParts = userDOB.split("/");
            if (dobParts.length == 3) {
                // Example: "05/03/1990" gives day 5, Calendar month 2 and year 1990. A part that
                // is not a number throws NumberFormatException.
                date.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dobParts[0]));
                date.set(Calendar.MONTH, Integer.parseInt(dobParts[1]) - 1);
                date.set(Calendar.YEAR, Integer.parseInt(dobParts[2]));
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PickerDialogCustom);
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_dob_picker, null);
        datePicker = (DatePicker) v.findViewById(R.id.picker_dob);
        datePicker.setMaxDate(System.currentTimeMillis());

        // A non-null string, even an empty or unparsed one, opens on the calendar value, which is
        // today unless parsing set it.
        if (userDOB != null)
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        else
            datePicker.updateDate(date.get(Calendar.YEAR), 0, 1);


        builder.setView(v)
                .setPositiveButton(R.string.ok_text,
                        (dialogInterface, i) -> {
                            if (listener != null) {
                                // No DatePicker view is passed to the listener, and the month it
                                // receives is 0-based.
                                listener.onDateSet(null, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            }
                        })
                .setNegativeButton(R.string.cancel_text,
                        (dialogInterface, i) -> DatePickerFragment.this.getDialog().cancel());
        return builder.create();
    }
}
