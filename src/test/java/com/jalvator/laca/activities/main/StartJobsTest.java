/*
 * Most tests call start to open the main activity and keep its booking fragment and selector.
 * Helpers pick rows in list dialogs, search places through the location screen, choose a complete
 * ride, and wait for Book to become clickable. The two ride tests book through Screens.bookRide
 * after closing the app, then relaunch and check that the start opens the tracking screen. Other
 * tests slide the drawer frame by frame and cover the failures the booking page handles: a refused
 * rate lookup, overlapping lookups, and a booking refused after its card is deleted.
 */
package com.jalvator.laca.activities.main;

import static com.jalvator.laca.activities.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.m4b.maps.GoogleMap;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.PaymentFragment;
import com.jalvator.laca.activities.Screens;
import com.jalvator.laca.activities.SupportActivity;
import com.jalvator.laca.activities.TrackRideActivity;
import com.jalvator.laca.activities.main.dialogs.BookingResultDialogFragment;
import com.jalvator.laca.activities.main.dialogs.PaymentTypePickerDialog;
import com.jalvator.laca.activities.main.dialogs.TimePickerDialogFragment;
import com.jalvator.laca.activities.main.dialogs.VehiclePickerDialogFragment;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.StoredAddress;
import com.jalvator.laca.model.VehicleTypeWithRate;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.AddCreditCard;
import com.jalvator.laca.networking.DeleteCreditCard;
import com.jalvator.laca.util.AuthUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's jobs from its launcher on: the start, a booking, a ride in progress, the drawer, and
 * the failures the booking page handles.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Set by start; the two ride tests set only main, through Screens.launch.
     */
    private ActivityController<MainActivity> main;
    private MainFragment booking;
    private BookingSelectorFragment selector;

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private void start() {
        main = Screens.openMain();
        booking = MainFragment.WEAK_INSTANCE.get();
        selector = Screens.selector(booking);
    }

    private View bookButton() {
        // Whether Book is offered is read from this view's clickability.
        return selector.getView().findViewById(R.id.book_view);
    }

    private void pick(Class<? extends DialogFragment> picker, int column, String row) {
        final RecyclerView list = (RecyclerView) Screens.shown(main.get(), picker).getView().findViewById(R.id.table);
        // Waits until a row with that text is bound in the given column, then clicks it; the row
        // text doubles as the wait's label.
        Screens.waitFor(row, () -> Screens.rowTexts(list, column).contains(row));
        Screens.row(list, column, row).performClick();
    }

    /** Waits for the rate lookup to end: Book is offered a second after its answer. */
    private void waitForBook() {
        Screens.waitFor("the Book button", () -> {
            // Idling 100 ms on each check lets the one-second delay after the answer run out while
            // polling.
            Screens.idleFor(100);
            return bookButton().isClickable();
        });
    }

    /**
     * A Sedan from Fifth Avenue to Broadway in an hour, paid as given, ready to book with no
     * rate lookup left open.
     */
    private void chooseRide(String payment) {
        booking.selectPickup();
        booking.addressSelected(Screens.FIFTH_AVENUE);
        booking.selectDropoff();
        booking.addressSelected(Screens.BROADWAY);
        booking.selectPayment();
        pick(PaymentTypePickerDialog.class, R.id.title_label, payment);
        // An hour ahead of now, with null as the second argument.
        booking.timeSelected(new Date(System.currentTimeMillis() + 3600 * 1000), null);
        booking.selectVehicle();
        pick(VehiclePickerDialogFragment.class, R.id.vehicle_name, "Sedan");
        // The chosen vehicle starts the last lookup, whose answer gives it its new rate.
        final VehicleTypeWithRate picked = selector.getVehicleType();
        Screens.waitFor("the Sedan's new rate", () -> selector.getVehicleType() != picked);
        // One more second, the delay before Book is offered; the assertion confirms no lookup is
        // left open.
        Screens.idleFor(1000);
        assertTrue(bookButton().isClickable());
    }

    private static CharSequence latestAlert() {
        // Reads the message view of the last dialog shown, so callers first wait for an
        // AlertDialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText();
    }

    @Test
    public void theLauncherSignsInAsAGuestLoadsTheCompanyAndShowsTheBookingPage() {
        start();
        // The launcher's guest sign-in and company load fill the static Data fields checked below.
        assertTrue(AuthUtils.getInstance().getAnonymous());
        assertTrue(Data.profile.number.startsWith("G"));
        assertEquals("Ride Vendor", Data.companyInfo.name);
        assertEquals("USD", Data.companyConfig.currencyCode);
        assertTrue(Data.systemPreferences.ores.cancelAndModifyReservationAllowed);
        assertFalse(Data.uiPreferences.isBookingCreationEnabledIfRatesNotFound);
        // The booking page is the fragment in main_content.
        assertSame(booking, main.get().getSupportFragmentManager().findFragmentById(R.id.main_content));
        // No dropoff is set yet, so its row shows the prompt.
        assertEquals("Select dropoff", text(selector.getView().findViewById(R.id.dropoff), R.id.title));
    }

    /** Chooses a place through the search screen that a booking row opens. */
    private void search(int row, String words, String place) {
        selector.getView().findViewById(row).performClick();
        final SelectLocationActivity select = Screens.startedFrom(main, SelectLocationActivity.class).get();
        ((EditText) select.findViewById(R.id.search_bar)).setText(words);
        final RecyclerView results = (RecyclerView) select.findViewById(R.id.results_table);
        Screens.waitFor(place, () -> Screens.rowTitles(results).contains(place));
        Screens.row(results, R.id.title, place).performClick();
        Screens.waitFor("the place details", select::isFinishing);
        // Resuming main lets the booking page take in the place the search screen picked.
        Screens.resume(main);
    }

    @Test
    public void aGuestBooksARideFromPickupToTheBookingResult() {
        start();
        search(R.id.pickup, "park ave", "200 Park Ave");
        // The pickup is confirmed on the main screen before the dropoff row is used.
        main.get().findViewById(R.id.confirm_pickup).performClick();
        search(R.id.dropoff, "broadway", "1585 Broadway");
        final GoogleMap map = Screens.map(booking);
        // Both ends set: one polyline for the route and two markers.
        Screens.waitFor("the route", () -> map.getPolylines().size() == 1);
        assertEquals(2, map.getMarkers().size());
        selector.getView().findViewById(R.id.time).performClick();
        // Done accepts the picker's default times.
        Screens.shown(main.get(), TimePickerDialogFragment.class).getView().findViewById(R.id.done_button).performClick();
        selector.getView().findViewById(R.id.vehicle).performClick();
        pick(VehiclePickerDialogFragment.class, R.id.vehicle_name, "SUV");
        selector.getView().findViewById(R.id.payment).performClick();
        pick(PaymentTypePickerDialog.class, R.id.title_label, "Direct bill");
        waitForBook();
        assertEquals("200 Park Ave", selector.getPickupAddress().street);
        assertEquals("1585 Broadway", selector.getDropoffAddress().street);

        bookButton().performClick();
        // Idles for the booking page's sanity-check delay before waiting for the result dialog.
        Screens.idleFor(MainFragment.BOOKING_SANITY_CHECK_MILIS);
        Screens.waitFor("the booking result", () -> main.get().getSupportFragmentManager()
                .findFragmentByTag(BookingResultDialogFragment.class.getName()) != null);
        View result = Screens.shown(main.get(), BookingResultDialogFragment.class).getView();
        assertEquals(View.VISIBLE, result.findViewById(R.id.text_is_booked).getVisibility());
        // The page is ready for the next booking.
        assertNull(selector.getDropoffAddress());
        // The result closes itself even when the app has been left and its state saved.
        main.pause().saveInstanceState(new Bundle()).stop();
        // Three seconds while stopped give the result time to close itself.
        Screens.idleFor(3000);
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag(BookingResultDialogFragment.class.getName()));
        // Brings the activity back to resumed before teardown.
        main.start().resume();
    }

    @Test
    public void aRideInProgressIsOpenedAtTheStartAndTrackedToItsEnd() {
        // A guest books a ride and closes the app.
        Screens.openMain();
        Screens.closeAll();
        // Each stage of the stand-in's ride takes 3 s; the driver sets off 3 s after the booking
        // and the ride ends before the tracking screen first asks again, 10 s after it opens.
        System.setProperty("standin.rideSeconds", "12");
        final Reservation ride;
        try {
            ride = Screens.bookRide(new Date());
        } finally {
            System.clearProperty("standin.rideSeconds");
        }
        // One 3 s stage of the 12 s ride, plus 100 ms, after which the driver has set off.
        final long setOff = System.currentTimeMillis() + 3100;
        Screens.waitFor("the driver to set off", () -> System.currentTimeMillis() > setOff);

        // Opened as from the launcher; the start finds the ride in progress and starts the
        // tracking screen.
        main = Screens.launch();
        Screens.waitFor("the ride in progress", () -> shadowOf(main.get()).peekNextStartedActivity() != null);
        final TrackRideActivity track = Screens.startedFrom(main, TrackRideActivity.class).get();
        // A default of -1 makes a missing extra fail the match.
        assertEquals(ride.id, track.getIntent().getIntExtra(TrackRideActivity.RESERVATION_ID_KEY, -1));
        assertEquals("#" + ride.confirmationNumber, text(track.getWindow().getDecorView(), R.id.header));
        Screens.waitFor("the ride's end", () -> track.findViewById(R.id.ride_finished_view).getVisibility() == View.VISIBLE);
        // Four seconds after the end view shows, the screen has finished itself.
        Screens.idleFor(4000);
        assertTrue(track.isFinishing());
    }

    @Test
    public void aRideBookedForTomorrowOpensAtTheStartAndIsCancelledFromTheTrackingScreen() {
        Screens.openMain();
        Screens.closeAll();
        // A ride 24 hours ahead, booked while no screen is open.
        Reservation ride = Screens.bookRide(new Date(System.currentTimeMillis() + 24 * 3600 * 1000));

        main = Screens.launch();
        Screens.waitFor("the booked ride", () -> shadowOf(main.get()).peekNextStartedActivity() != null);
        final TrackRideActivity track = Screens.startedFrom(main, TrackRideActivity.class).get();
        assertEquals(ride.id, track.getIntent().getIntExtra(TrackRideActivity.RESERVATION_ID_KEY, -1));
        final TextView cancel = (TextView) track.findViewById(R.id.cancel_ride);
        // The cancel text is #6d6d6d while cancelling is not offered, so the test waits for any
        // other colour.
        Screens.waitFor("Cancel ride to be offered", () -> cancel.getCurrentTextColor() != Color.parseColor("#6d6d6d"));
        // The option button opens the menu holding Cancel ride.
        track.findViewById(R.id.option).performClick();
        cancel.performClick();
        Screens.idleFor(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor("the cancellation", () -> track.getSupportFragmentManager()
                .findFragmentByTag(BookingResultDialogFragment.class.getName()) != null);
        // Dismissing the result finishes the tracking screen, as checked after the idle.
        Screens.shown(track, BookingResultDialogFragment.class).dismiss();
        Screens.idleFor(0);
        assertTrue(track.isFinishing());
    }

    /** Plays the frames in which a device draws the drawer sliding, 16 ms apart. */
    private static void slide(DrawerLayout drawer) {
        // 40 frames of 16 ms each, 640 ms of sliding; computeScroll advances the drawer's scroll
        // on every frame.
        for (int i = 0; i < 40; i++) {
            Screens.idleFor(16);
            drawer.computeScroll();
        }
    }

    @Test
    public void theDrawerSwitchesToPaymentMethodsAndToSupport() {
        start();
        DrawerLayout drawer = (DrawerLayout) main.get().findViewById(R.id.navigation_drawer);
        View menu = main.get().findViewById(R.id.drawer_view);
        booking.getView().findViewById(R.id.side_menu_toggle).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(menu));

        // The payment entry closes the drawer and puts a PaymentFragment in main_content.
        main.get().findViewById(R.id.drawer_payment).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(menu));
        PaymentFragment payment = (PaymentFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
        final RecyclerView methods = (RecyclerView) payment.getView().findViewById(R.id.table);
        Screens.waitFor("the payment methods", () -> Screens.rowTexts(methods, R.id.title_label).contains("Direct bill"));
        payment.getView().findViewById(R.id.side_menu_toggle).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(menu));

        main.get().findViewById(R.id.drawer_support).performClick();
        // Support opens as its own activity, with a drawer of its own.
        SupportActivity support = Screens.startedFrom(main, SupportActivity.class).get();
        DrawerLayout supportDrawer = (DrawerLayout) support.findViewById(R.id.navigation_drawer);
        support.findViewById(R.id.side_menu_toggle).performClick();
        slide(supportDrawer);
        assertTrue(supportDrawer.isDrawerOpen(support.findViewById(R.id.drawer_view)));
    }

    @Test
    public void aRefusedRateLookupIsShownAndBookIsOfferedAgain() {
        start();
        chooseRide("Direct bill");
        // An address with only a street line and no coordinates, which the rate lookup must
        // refuse.
        StoredAddress nowhere = new StoredAddress("{\"type\":\"address\",\"address\":{\"address_line1\":\"Unknown St\"}}");
        booking.selectDropoff();
        booking.addressSelected(nowhere);
        // Book goes off as soon as the new dropoff starts a lookup.
        assertFalse(bookButton().isClickable());

        Screens.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The alert shows the refusal's message.
        assertEquals("The dropoff has no coordinates and no duration was given", latestAlert().toString());
        Screens.idleFor(1000);
        assertTrue(bookButton().isClickable());
        // One second after the refusal, Book is offered again and its progress dots are gone.
        assertEquals(View.GONE, selector.getView().findViewById(R.id.book_view_progress).getVisibility());
    }

    @Test
    public void aLookupStartedJustAfterAnotherEndedKeepsBookOffUntilItsOwnAnswer() {
        start();
        chooseRide("Direct bill");
        final VehicleTypeWithRate before = selector.getVehicleType();
        booking.timeSelected(new Date(System.currentTimeMillis() + 2 * 3600 * 1000), null);
        // The first lookup has answered before the second time is set.
        Screens.waitFor("the new rate", () -> selector.getVehicleType() != before);
        booking.timeSelected(new Date(System.currentTimeMillis() + 3 * 3600 * 1000), null);
        Screens.idleFor(1000);
        // One second after the second time, Book is still off because its own lookup has not
        // answered.
        assertFalse(bookButton().isClickable());
        waitForBook();
    }

    @Test
    public void aBookingTheServerRefusesIsReportedAndKept() {
        start();
        Calendar expires = Calendar.getInstance();
        expires.add(Calendar.YEAR, 3);
        final boolean[] added = new boolean[1];
        // The card is added through the request itself; super.success keeps the request's own
        // handling before the flag is set.
        new AddCreditCard("Jane Doe", "4111111111111111", expires.getTime(), "123", "350 5th Ave", "", "New York", "10118", "NY") {
            @Override
            public void success(String response) {
                super.success(response);
                added[0] = true;
            }
        }.execute();
        Screens.waitFor("the new card", () -> added[0]);
        // The payment row titled 1111 matches the end of the card number added above.
        chooseRide("1111");
        // The card is removed elsewhere (another device) before Book.
        final boolean[] removed = new boolean[1];
        // success does not call super.success, so only the flag records the deletion.
        new DeleteCreditCard(selector.getCreditCard().id) {
            @Override
            public void success(String response) {
                removed[0] = true;
            }
        }.execute();
        Screens.waitFor("the card to go", () -> removed[0]);

        bookButton().performClick();
        // The booking page's sanity-check delay passes before the wait for the failure.
        Screens.idleFor(MainFragment.BOOKING_SANITY_CHECK_MILIS);
        Screens.waitFor("the failure", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(main.get().getString(R.string.problem_with_booking_info), latestAlert().toString());
        Screens.idleFor(500);
        // Half a second after the alert, the booking progress is hidden again.
        assertEquals(View.INVISIBLE, booking.getView().findViewById(R.id.booking_progress_holder).getVisibility());
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag(BookingResultDialogFragment.class.getName()));
        // No result dialog was shown, and the dropoff is kept so the booking can be retried.
        assertEquals("1585 Broadway", selector.getDropoffAddress().street);
    }
}
