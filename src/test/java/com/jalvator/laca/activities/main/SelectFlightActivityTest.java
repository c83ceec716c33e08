/*
 * Tests the flight screen opened from the pickup's flight row, after setUp sets JFK as the
 * booking's airport. The lookUp helper drives the screen: it optionally picks a day through the
 * date dialog, types the flight number and confirms, then returns the activity so each test can
 * wait for its outcome. The outcomes covered are a single flight found, a choice between two legs
 * in a confirmation dialog, and a not-found alert whose negative button keeps the airport without
 * a flight.
 */
package com.jalvator.laca.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.Screens;
import com.jalvator.laca.activities.main.dialogs.ConfirmFlightDetailsDialogFragment;
import com.jalvator.laca.model.Airport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SelectFlightActivityTest {
    /**
     * Shared by all tests; setUp hands it to the booking before each one, so every lookup starts
     * at JFK.
     */
    private static final Airport JFK = new Airport("{\"iata\":\"JFK\",\"name\":\"John F. Kennedy International Airport\","
            + "\"city\":\"New York\",\"country_code\":\"US\",\"latitude\":40.6413,\"longitude\":-73.7781}");

    private ActivityController<MainActivity> main;
    private MainFragment booking;
    private BookingSelectorFragment selector;

    @Before
    public void setUp() {
        main = Screens.openMain();
        booking = MainFragment.WEAK_INSTANCE.get();
        selector = Screens.selector(booking);
        // The second argument is null here, as in the other tests that set an airport.
        booking.airportSelected(JFK, null);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Opens the flight screen as the pickup's flight row does, picks the day if one is given, and
     * asks for the flight.
     */
    private SelectFlightActivity lookUp(String flightNumber, Calendar day) {
        // Resumes main first, so a second lookUp in the same test starts from the booking page
        // after the earlier flight screen finished.
        Screens.resume(main);
        booking.selectPickupFlight();
        ActivityController<SelectFlightActivity> flight = Screens.startedFrom(main, SelectFlightActivity.class);
        if (day != null) {
            flight.get().findViewById(R.id.time_label).performClick();
            Screens.idleFor(0);
            // The date dialog is the latest dialog, read after idleFor(0) has let the click show
            // it.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            // The positive button commits the date; the next idle lets the label update before it
            // is checked.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.idleFor(0);
            assertEquals(new SimpleDateFormat("MMM dd").format(day.getTime()),
                    ((TextView) flight.get().findViewById(R.id.time_label)).getText().toString());
        }
        ((TextView) flight.get().findViewById(R.id.flight_code)).setText(flightNumber);
        flight.get().findViewById(R.id.confirm_button).performClick();
        return flight.get();
    }

    @Test
    public void aFlightFoundOrChosenAmongSeveralBecomesThePickup() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        final SelectFlightActivity found = lookUp("BA117", tomorrow);
        // Finishing marks the end of the lookup, so the selector is read only after it.
        Screens.waitFor("the flight", found::isFinishing);
        assertEquals("JFK", selector.getPickupAirport().iata);
        // The flight number is stored without the airline code: "BA117" keeps "117".
        assertEquals("117", selector.getPickupFlight().flightNumber);

        // UA 1 lands twice a day (Denver, then Newark): the user picks the Newark leg, whose
        // airport is then looked up.
        final SelectFlightActivity several = lookUp("UA1", null);
        // The dialog fragment is found by its class name, used as its tag.
        Screens.waitFor("the choice of flights", () -> several.getSupportFragmentManager()
                .findFragmentByTag(ConfirmFlightDetailsDialogFragment.class.getName()) != null);
        ConfirmFlightDetailsDialogFragment confirm = (ConfirmFlightDetailsDialogFragment) several.getSupportFragmentManager()
                .findFragmentByTag(ConfirmFlightDetailsDialogFragment.class.getName());
        RecyclerView flights = (RecyclerView) confirm.getView().findViewById(R.id.table);
        // Two rows, one for each leg of the flight.
        assertEquals(2, Screens.rowTexts(flights, R.id.flight_info).size());
        // The click goes to the arrival view inside the DEN to EWR row, which picks that leg.
        Screens.row(flights, R.id.flight_info, "Flight 1: DEN to EWR").findViewById(R.id.arrival_info).performClick();
        Screens.waitFor("the Newark airport", several::isFinishing);
        // The pickup airport and the flight's arrival both become EWR, replacing the JFK set in
        // setUp.
        assertEquals("EWR", selector.getPickupAirport().iata);
        assertEquals("EWR", selector.getPickupFlight().arrivalAirportIata);
    }

    @Test
    public void aFlightNotFoundCanBeSkipped() {
        final SelectFlightActivity flight = lookUp("AA999", null);
        // The not-found alert appears once the reply is in.
        Screens.waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog notFound = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button skips the flight instead of retrying.
        notFound.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idleFor(0);
        assertEquals(true, flight.isFinishing());
        assertEquals("JFK", selector.getPickupAirport().iata);
        // Skipping keeps the airport from setUp and leaves no flight.
        assertNull(selector.getPickupFlight());
    }
}
