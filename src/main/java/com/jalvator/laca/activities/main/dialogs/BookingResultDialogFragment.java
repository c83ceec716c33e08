/*
 * Shows a short-lived result dialog that reports a booking as made or cancelled, with the
 * booking's month and day. The caller must set the type (BOOKED or CANCEL) and the date before the
 * view is created, or onViewCreated throws. Once shown, the dialog closes itself after three
 * seconds, or at once on a tap. The optional callback runs when the dialog is dismissed or
 * cancelled.
 */
package com.jalvator.laca.activities.main.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.views.NoTitleDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BookingResultDialogFragment extends NoTitleDialogFragment {
    public static final int BOOKED = 1;
    public static final int CANCEL = 0;
    /**
     * -1 matches neither BOOKED nor CANCEL, so it falls to the default case and onViewCreated
     * throws until setType is given one of the two constants.
     */
    private int dialogType = -1;

    private Date date;

    /**
     * Run from both onDismiss and onCancel; it may stay null, and both paths check for that.
     */
    private Runnable onDismissOrCancel;

    public void setType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setOnDismissOrCancel(Runnable callback) {
        onDismissOrCancel = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_booking_result, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows one image and one text from each pair and hides the other; INVISIBLE keeps the
        // hidden view's space, so the layout is the same size for both types.
        switch (dialogType)
        {
            case CANCEL:
                view.findViewById(R.id.booked_image).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.canceled_image).setVisibility(View.VISIBLE);
                view.findViewById(R.id.text_is_booked).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.text_is_canceled).setVisibility(View.VISIBLE);
                break;
            case BOOKED:
                view.findViewById(R.id.booked_image).setVisibility(View.VISIBLE);
                view.findViewById(R.id.canceled_image).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.text_is_booked).setVisibility(View.VISIBLE);
                view.findViewById(R.id.text_is_canceled).setVisibility(View.INVISIBLE);
                break;
            default:
                throw new IllegalStateException("Dialog type not set!");
        }
        if (date == null) {
            throw new IllegalStateException("Date not set!");
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Prints the month abbreviation and a two-digit day in the default locale, e.g. day 5
        // prints as 05 after the month abbreviation; only the date field is read, the Calendar is
        // not used for the text.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd");
        TextView t = (TextView)view.findViewById(R.id.booking_date);
        t.setText(sdf.format(date));

        // The Handler binds to the looper of the thread running onViewCreated, so the delayed
        // runnable dismisses the dialog on that thread 3000 ms after the view is created.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen may have been left and its state saved by now.
                dismissAllowingStateLoss();
            }
        }, 3000);

        // A tap anywhere on the content dismisses at once, then clears every pending message on
        // the handler so the 3000 ms runnable cannot call dismiss a second time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                handler.removeCallbacksAndMessages(null);
            }
        });

        CustomizerPipe.customize(this);
    }

    /**
     * onDismiss and onCancel both run the callback. A cancelled dialog is dismissed too, so onCancel
     * drops the callback once it ran; the callback may be null.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissOrCancel != null) {
            onDismissOrCancel.run();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onDismissOrCancel != null) {
            onDismissOrCancel.run();
            onDismissOrCancel = null;
        }
    }

    @Override
    protected boolean useDefaultSize() {
        // Reads the width and height from dimension resources, truncates them to whole pixels,
        // applies them to the dialog window, and returns false.
        int width = (int) getResources().getDimension(R.dimen.booking_results_dialog_width);
        int height = (int) getResources().getDimension(R.dimen.booking_results_dialog_height);
        Window w = getDialog().getWindow();
        w.setLayout(width, height);
        return false;
    }
}
