/*
 * Walks from the booking page through the flight screen to the airline lookup. It sets JFK as the
 * airport, opens the flight screen, sets tomorrow as the day, then opens the lookup. A subscriber
 * on the event bus counts AirlinesSuccess replies, so the test can tell how many airline searches
 * ended: none for re-binding the last page, one per typed search, and two after resume. Finally,
 * picking an airline must finish the lookup and fill the flight code, keeping the chosen day.
 */
package com.jalvator.laca.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.Screens;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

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
        // The airport is built from JSON with only a code and a name, which is enough for the
        // flight screen to open.
        booking.airportSelected(new Airport("{\"iata\":\"JFK\",\"name\":\"John F. Kennedy International Airport\"}"), null);
        booking.selectPickupFlight();
        ActivityController<SelectFlightActivity> flight = Screens.startedFrom(main, SelectFlightActivity.class);
        // The day is picked first, and stays the day searched after the airline lookup.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // onDateSet is called directly with a null picker view, so no date dialog is involved.
        flight.get().onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        flight.get().findViewById(R.id.lookup_airline).performClick();
        ActivityController<LookupAirlineActivity> lookupScreen = Screens.startedFrom(flight, LookupAirlineActivity.class);
        final LookupAirlineActivity lookup = lookupScreen.get();

        final int[] answers = {0};
        // The anonymous object's @Subscribe method is found by the bus on register; the answers
        // array lets it count from inside.
        Object counter = new Object() {
            @Subscribe
            public void on(NetworkingEvents.AirlinesSuccess message) {
                answers[0]++;
            }
        };
        // Registered after the lookup screen starts, so it counts only replies delivered from here
        // on.
        EventBus.register(counter);
        final RecyclerView airlines = (RecyclerView) lookup.findViewById(R.id.results_table);
        Screens.waitFor("the airlines", () -> Screens.rowTitles(airlines).contains("BA British Airways"));
        // The page of seven is short, so it is the last: binding its last row again (rowTitles
        // lays the list out) asks for no further page.
        final int seen = answers[0];
        Screens.rowTitles(airlines);
        // Two seconds give any further page request time to be answered, so an unchanged count
        // shows none was sent.
        Screens.idleFor(2000);
        assertEquals(seen, answers[0]);
        // Each new search shows its own results only.
        ((TextView) lookup.findViewById(R.id.search_bar)).setText("Jet");
        // Exactly one more reply, the "Jet" search.
        Screens.waitFor("JetBlue", () -> answers[0] == seen + 1);
        assertEquals(Arrays.asList("B6 JetBlue Airways"), Screens.rowTitles(airlines));
        // Left for a moment, the screen searches no more; back, it shows the whole list again,
        // then what its field asks for.
        lookupScreen.pause();
        ((TextView) lookup.findViewById(R.id.search_bar)).setText("British");
        final long later = System.currentTimeMillis() + 1500;
        // Waits 1.5 s of wall time with the screen paused and the field changed.
        Screens.waitFor("a second and a half", () -> System.currentTimeMillis() > later);
        // The count is unchanged while paused: the "British" text sent no search.
        assertEquals(seen + 1, answers[0]);
        lookupScreen.resume();
        // Two more replies after resume: the whole list, then the "British" search.
        Screens.waitFor("British Airways", () -> answers[0] == seen + 3);
        assertEquals(Arrays.asList("BA British Airways"), Screens.rowTitles(airlines));
        // Unregistered before the click, so the counter holds no reference past this point.
        EventBus.unregister(counter);
        Screens.row(airlines, R.id.title, "BA British Airways").performClick();
        assertTrue(lookup.isFinishing());
        // Resuming the flight screen lets it show the airline the lookup handed back.
        Screens.resume(flight);
        assertEquals("BA", ((TextView) flight.get().findViewById(R.id.flight_code)).getText().toString());
        // The label is still tomorrow, in "MMM dd" form and the default locale, so the airline
        // lookup left the day alone.
        assertEquals(new SimpleDateFormat("MMM dd").format(tomorrow.getTime()),
                ((TextView) flight.get().findViewById(R.id.time_label)).getText().toString());
    }
}
