package com.jalvator.laca.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker that opens on the given date (today when none) and reports the picked date to
 * the listener.
 */
public class SimpleDatePickerDialog extends DialogFragment {
    private Date date;
    private DatePickerDialog.OnDateSetListener listener;

    public void setDate(Date date) {
        this.date = date;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Starts as the current date in the default time zone and is replaced only when a date was
        // set.
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // Calendar months run from 0, as DatePickerDialog expects, so no shift is needed; the
        // listener also receives a month from 0.
        return new DatePickerDialog(getActivity(), listener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }
}
