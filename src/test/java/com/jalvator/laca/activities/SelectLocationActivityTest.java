/*
 * Robolectric tests of the location search screen that the booking page's pickup row opens. Each
 * test waits for the screen's first rows, types into its search bar, and reads back the sectioned
 * result list through the Screens helpers. One test picks a result and checks that it reaches the
 * booking selector as the pickup, with coordinates. The other pauses and resumes the screen while
 * the search is out, and checks that the results still appear.
 */
package com.jalvator.laca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.main.BookingSelectorFragment;
import com.jalvator.laca.activities.main.MainActivity;
import com.jalvator.laca.activities.main.MainFragment;
import com.jalvator.laca.activities.main.SelectLocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, even a failing one, so the screens a test opened
        // through Screens are closed before the next test opens its own.
        Screens.closeAll();
    }

    @Test
    public void aSearchShowsSectionsAndAPickedAddressBecomesThePickup() {
        ActivityController<MainActivity> main = Screens.openMain();
        // Read right after openMain, so the weak reference points at the fragment of the activity
        // just opened.
        MainFragment booking = MainFragment.WEAK_INSTANCE.get();
        booking.selectPickup();
        // The search screen is the activity that selectPickup starts from main, brought up here as
        // a controller.
        final SelectLocationActivity select = Screens.startedFrom(main, SelectLocationActivity.class).get();
        final RecyclerView results = (RecyclerView) select.findViewById(R.id.results_table);
        // Waiting for the "Current location" row makes sure the first list is bound before typing,
        // so later row titles come from the search.
        Screens.waitFor("the first rows", () -> Screens.rowTitles(results).contains("Current location"));

        ((EditText) select.findViewById(R.id.search_bar)).setText("broadway");
        Screens.waitFor("the search results", () -> Screens.rowTitles(results).contains("Places"));
        // The list mixes section headers and rows: "Addresses" and "Places" are headers, each
        // followed by its single match, and all of them are read as row titles.
        assertEquals(Arrays.asList("Addresses", "1585 Broadway", "Places", "Duane Reade"), Screens.rowTitles(results));

        Screens.row(results, R.id.title, "1585 Broadway").performClick();
        // Picking an address fetches its details before the screen finishes, so the test waits on
        // isFinishing instead of asserting at once.
        Screens.waitFor("the place details", select::isFinishing);
        BookingSelectorFragment selector = Screens.selector(booking);
        assertEquals("1585 Broadway", selector.getPickupAddress().street);
        // A nonzero latitude shows that the pickup carries coordinates from the details, not only
        // the street text.
        assertTrue(selector.getPickupAddress().latitude != 0);
    }

    @Test
    public void aSearchLeftBeforeItsRepliesIsShownOnReturn() throws InterruptedException {
        ActivityController<MainActivity> main = Screens.openMain();
        MainFragment.WEAK_INSTANCE.get().selectPickup();
        ActivityController<SelectLocationActivity> select = Screens.startedFrom(main, SelectLocationActivity.class);
        final RecyclerView results = (RecyclerView) select.get().findViewById(R.id.results_table);
        Screens.waitFor("the first rows", () -> Screens.rowTitles(results).contains("Current location"));

        // The search goes out a second after the typing; the screen is left before its replies
        // are handled.
        ((EditText) select.get().findViewById(R.id.search_bar)).setText("broadway");
        // 1.5 s is past the one-second delay, so the search has gone out before the pause.
        Thread.sleep(1500);
        select.pause();
        // Runs what is already queued while the screen is paused, so the replies meet a paused
        // screen.
        Screens.idleFor(0);
        select.resume();
        // Waits for the address row itself, not a header, which shows the results were bound after
        // resume.
        Screens.waitFor("the search results", () -> Screens.rowTitles(results).contains("1585 Broadway"));
        assertEquals(Arrays.asList("Addresses", "1585 Broadway", "Places", "Duane Reade"), Screens.rowTitles(results));
    }
}
