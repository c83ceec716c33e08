/*
 * Keeps the last chosen pickup and end times in fields, so reopening a reused instance shows them;
 * with none, the pickers start one hour from now and end two hours after that. The hourly box is
 * checked exactly when an end time is kept, and its listener shows or hides the end picker. Done
 * builds the dates from the pickers, stores them, tells the delegate and closes.
 */
package com.jalvator.laca.activities.main.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.views.NoTitleDialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks the pickup date and time and, for a ride by the hour, the time it ends. The delegate gets
 * the pickup time and the end time, or null for the end of a point-to-point ride. An end time
 * before the pickup time falls on the next day.
 */
public class TimePickerDialogFragment extends NoTitleDialogFragment {
    public interface Delegate {
        void timeSelected(Date from, Date to);
    }

    /**
     * A new pickup time starts this far from now.
     */
    private static final int DEFAULT_LEAD_MINUTES = 60;
    /**
     * Length in hours of a ride by the hour that the end picker suggests when no end time is kept.
     */
    private static final int DEFAULT_HOURS = 2;

    private Delegate delegate;
    /**
     * from and to last between shows of the same instance until initDates clears them or done
     * replaces them.
     */
    private Date from;
    private Date to;

    private DatePicker datePicker;
    private TimePicker fromTime;
    private TimePicker toTime;
    private CheckBox hourly;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Forgets the chosen times, so the next show starts from the default again.
     */
    public void initDates() {
        from = null;
        to = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_time_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        fromTime = (TimePicker) view.findViewById(R.id.from_time);
        toTime = (TimePicker) view.findViewById(R.id.to_time);
        hourly = (CheckBox) view.findViewById(R.id.hourly);

        // Example: with no kept time at 23:20, the pickup becomes 00:20 and add rolls the date to
        // tomorrow, which the date picker then shows; the end picker shows 02:20.
        Calendar start = Calendar.getInstance();
        if (from != null) {
            start.setTime(from);
        } else {
            start.add(Calendar.MINUTE, DEFAULT_LEAD_MINUTES);
        }
        Calendar end = Calendar.getInstance();
        if (to != null) {
            end.setTime(to);
        } else {
            end.setTime(start.getTime());
            end.add(Calendar.HOUR_OF_DAY, DEFAULT_HOURS);
        }
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        setTime(fromTime, start);
        setTime(toTime, end);

        hourly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                toTime.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        });
        // The listener fires only when this changes the box's state; a kept end time checks the
        // box and so shows the end picker.
        hourly.setChecked(to != null);

        view.findViewById(R.id.done_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });

        CustomizerPipe.customize(this);
    }

    private void done() {
        Calendar cal = Calendar.getInstance();
        // Seconds and milliseconds are zeroed, so equal picker values give equal dates.
        cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                fromTime.getCurrentHour(), fromTime.getCurrentMinute(), 0);
        cal.set(Calendar.MILLISECOND, 0);
        from = cal.getTime();
        // Cleared first, so an unchecked box reports null even when an end time was kept before.
        to = null;
        if (hourly.isChecked()) {
            // The end keeps the pickup's date; only hour and minute change.
            cal.set(Calendar.HOUR_OF_DAY, toTime.getCurrentHour());
            cal.set(Calendar.MINUTE, toTime.getCurrentMinute());
            // An end not after the pickup moves a day on: pickup 22:00 and end 01:00 give 01:00
            // the next day, and equal times give a full 24 hours.
            if (!cal.getTime().after(from)) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            to = cal.getTime();
        }
        if (delegate != null) {
            delegate.timeSelected(from, to);
        }
        dismiss();
    }

    private static void setTime(TimePicker picker, Calendar cal) {
        picker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(cal.get(Calendar.MINUTE));
    }
}
