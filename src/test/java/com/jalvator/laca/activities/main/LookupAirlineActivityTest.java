package com.jalvator.laca.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.Screens;
import com.jalvator.laca.model.Airport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LookupAirlineActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aPickedAirlineStartsTheFlightNumber() {
        ActivityController<MainActivity> main = Screens.openMain();
        MainFragment booking = MainFragment.WEAK_INSTANCE.get();
        booking.airportSelected(new Airport("{\"iata\":\"JFK\",\"name\":\"John F. Kennedy International Airport\"}"), null);
        booking.selectPickupFlight();
        ActivityController<SelectFlightActivity> flight = Screens.startedFrom(main, SelectFlightActivity.class);
        flight.get().findViewById(R.id.lookup_airline).performClick();
        final LookupAirlineActivity lookup = Screens.startedFrom(flight, LookupAirlineActivity.class).get();

        final RecyclerView airlines = (RecyclerView) lookup.findViewById(R.id.results_table);
        Screens.waitFor("the airlines", () -> Screens.rowTitles(airlines).contains("BA British Airways"));
        Screens.row(airlines, R.id.title, "BA British Airways").performClick();
        assertTrue(lookup.isFinishing());
        assertEquals("BA", ((TextView) flight.get().findViewById(R.id.flight_code)).getText().toString());
    }
}
