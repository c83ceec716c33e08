/*
 * setUp opens the main activity and keeps its booking fragment and selector. Each test then calls
 * a booking select method to show a dialog, drives the dialog's views, and reads the choice back
 * from the selector. The time test also checks that the new times start a rate lookup whose
 * vehicles fill the vehicle picker. The last test measures the Book button's progress dots.
 */
package com.jalvator.laca.activities.main;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.Screens;
import com.jalvator.laca.activities.main.dialogs.NoteToDriverDialogFragment;
import com.jalvator.laca.activities.main.dialogs.PaymentTypePickerDialog;
import com.jalvator.laca.activities.main.dialogs.TimePickerDialogFragment;
import com.jalvator.laca.activities.main.dialogs.VehiclePickerDialogFragment;
import com.jalvator.laca.views.PageControlView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The pickers the booking page opens, each handing its choice back to the booking.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingDialogsTest {
    /**
     * Set afresh in setUp before each test: main owns booking, and selector is read from booking
     * through Screens.
     */
    private ActivityController<MainActivity> main;
    private MainFragment booking;
    private BookingSelectorFragment selector;

    @Before
    public void setUp() {
        main = Screens.openMain();
        booking = MainFragment.WEAK_INSTANCE.get();
        selector = Screens.selector(booking);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Clones the day so the caller's Calendar is unchanged, then sets the time of day with seconds
     * and milliseconds at zero; for example, at(tomorrow, 22, 30) is tomorrow at 22:30:00.000.
     */
    private static Calendar at(Calendar day, int hour, int minute) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Test
    public void anHourlyTimeAndAVehicleAreHandedBack() {
        booking.selectPickup();
        // The addresses are handed straight to the booking, without going through the search
        // screen.
        booking.addressSelected(Screens.FIFTH_AVENUE);
        booking.selectDropoff();
        booking.addressSelected(Screens.BROADWAY);

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        booking.selectTime();
        // shown returns the displayed dialog fragment of the given class, whose view holds the
        // pickers.
        View times = Screens.shown(main.get(), TimePickerDialogFragment.class).getView();
        ((DatePicker) times.findViewById(R.id.date_picker)).updateDate(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) times.findViewById(R.id.from_time)).setCurrentHour(22);
        ((TimePicker) times.findViewById(R.id.from_time)).setCurrentMinute(30);
        ((CheckBox) times.findViewById(R.id.hourly)).setChecked(true);
        ((TimePicker) times.findViewById(R.id.to_time)).setCurrentHour(1);
        ((TimePicker) times.findViewById(R.id.to_time)).setCurrentMinute(0);
        times.findViewById(R.id.done_button).performClick();
        // Expected value: the picked day at 22:30, with no seconds, as the picker sets only hour
        // and minute.
        assertEquals(at(tomorrow, 22, 30).getTime(), selector.getPickupTime());
        // An end before the start is on the next day.
        Calendar end = at(tomorrow, 1, 0);
        // The start is 22:30 and the end 1:00, which is earlier, so the end moves to the day after
        // tomorrow, a two-and-a-half-hour hire.
        end.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(end.getTime(), selector.getDropoffTime());

        // The new times start a rate lookup, whose vehicles the picker lists.
        booking.selectVehicle();
        final RecyclerView vehicles = (RecyclerView) Screens.shown(main.get(), VehiclePickerDialogFragment.class).getView().findViewById(R.id.table);
        // Waits until three names are bound, the lookup's answer, rather than reading a list that
        // is still empty.
        Screens.waitFor("the vehicles", () -> Screens.rowTexts(vehicles, R.id.vehicle_name).size() == 3);
        assertEquals(Arrays.asList("Sedan", "SUV", "Van"), Screens.rowTexts(vehicles, R.id.vehicle_name));
        // Index 1 is the SUV row, second in the order asserted above.
        assertEquals("6 passengers, 5 bags", Screens.rowTexts(vehicles, R.id.vehicle_capacity).get(1));
        Screens.row(vehicles, R.id.vehicle_name, "SUV").performClick();
        assertEquals("SUV", selector.getVehicleType().name);
        Screens.waitFor("the SUV's charges", () -> selector.getCharges() != null);
        // The first charge must equal the vehicle's total amount, within 0.001 for floating point.
        assertEquals(selector.getVehicleType().totalAmount, selector.getCharges()[0].value, 0.001);
    }

    @Test
    public void aNoteAndAPaymentMethodAreHandedBack() {
        booking.addNoteToDriver();
        View note = Screens.shown(main.get(), NoteToDriverDialogFragment.class).getView();
        ((TextView) note.findViewById(R.id.note_text)).setText("Gate 4");
        note.findViewById(R.id.publish_button).performClick();
        // Publishing hands the typed text straight to the selector, with no wait needed.
        assertEquals("Gate 4", selector.getNoteToDriver());

        booking.selectPayment();
        final RecyclerView methods = (RecyclerView) Screens.shown(main.get(), PaymentTypePickerDialog.class).getView().findViewById(R.id.table);
        // The methods load asynchronously, so the test waits for the Direct bill row before
        // clicking it.
        Screens.waitFor("the payment methods", () -> Screens.rowTexts(methods, R.id.title_label).contains("Direct bill"));
        Screens.row(methods, R.id.title_label, "Direct bill").performClick();
        assertEquals("Direct bill", selector.getPaymentType().name);
    }

    @Test
    public void theBookButtonsProgressDotsFollowTheirLayout() {
        PageControlView dots = (PageControlView) selector.getView().findViewById(R.id.book_view_progress);
        // UNSPECIFIED for both dimensions lets the view report its own desired size.
        dots.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float density = dots.getResources().getDisplayMetrics().density;
        // Three dots of radius 4dp, 6dp apart.
        assertEquals((int) (3 * 8 * density + 2 * 6 * density), dots.getMeasuredWidth());
        assertEquals((int) (8 * density), dots.getMeasuredHeight());
    }
}
