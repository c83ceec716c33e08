/*
 * Robolectric test of the ride details screen for a ride booked through Screens.bookRide: a sedan
 * from Fifth Avenue to Broadway, billed directly, with the note Ring twice. It opens the screen
 * with the reservation's id and waits for the ride to load. It then checks each field and the
 * price, opens the price details dialog to check the charges and the total, and finally cancels
 * the ride. The cancellation must show the canceled result and finish the screen after three
 * seconds of looper time.
 */
package com.jalvator.laca.activities;

import static com.jalvator.laca.activities.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.main.dialogs.BookingResultDialogFragment;
import com.jalvator.laca.activities.main.dialogs.PriceDetailsDialogFragment;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.util.CurrencyUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RideDetailsActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void showsAReservationWithItsChargesAndCancelsIt() {
        Screens.signInAsGuest();
        // The pickup is 3 * 3600 * 1000 = 10,800,000 ms, three hours from now; the int product
        // fits well below Integer.MAX_VALUE before it is added to the long.
        final Reservation ride = Screens.bookRide(new Date(System.currentTimeMillis() + 3 * 3600 * 1000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RideDetailsActivity.class)
                .putExtra(RideDetailsActivity.RESERVATION_ID_KEY, ride.id);
        // Price details tapped before the ride has loaded show nothing yet.
        Robolectric.buildActivity(RideDetailsActivity.class, intent).create().get().findViewById(R.id.price_details).performClick();
        // Screens.open runs the activity through create, start, resume and visible, then idles the
        // main looper.
        final RideDetailsActivity details = Screens.open(Robolectric.buildActivity(RideDetailsActivity.class, intent)).get();
        // The header and the payment title are filled from server answers, so the test waits until
        // both are non-empty before reading any field.
        Screens.waitFor("the ride", () -> text(details.getWindow().getDecorView(), R.id.header).length() > 0
                && text(details.getWindow().getDecorView(), R.id.payment_title).length() > 0);
        View screen = details.getWindow().getDecorView();
        // The header is a hash sign followed by the reservation's confirmation number.
        assertEquals("#" + ride.confirmationNumber, text(screen, R.id.header));
        // The addresses, vehicle, payment method and note are the values that bookRide sent when
        // it booked the ride.
        assertEquals("350 5th Ave", text(screen, R.id.pickup_title));
        assertEquals("1585 Broadway", text(screen, R.id.dropoff_title));
        assertEquals("Sedan", text(screen, R.id.vehicle_title));
        assertEquals("Direct bill", text(screen, R.id.payment_title));
        assertEquals("Ring twice", text(screen, R.id.note_text));
        // The expected price is formatted with the same CurrencyUtils call, so the check compares
        // the amount itself and not a hand-written currency format.
        assertEquals(CurrencyUtils.formatCurrency(ride.totalAmount), text(screen, R.id.price_label));

        details.findViewById(R.id.price_details).performClick();
        // Showing a dialog fragment commits a transaction on the main looper; idleFor(0) runs it
        // so findFragmentByTag can find the dialog under its class name.
        Screens.idleFor(0);
        PriceDetailsDialogFragment price = (PriceDetailsDialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag(PriceDetailsDialogFragment.class.getName());
        ViewGroup charges = (ViewGroup) price.getView().findViewById(R.id.charges);
        // The charges container must hold exactly one child view per charge of the reservation.
        assertEquals(ride.charges.length, charges.getChildCount());
        assertEquals(ride.charges[0].name, text(charges.getChildAt(0), R.id.charge_name));
        assertEquals(CurrencyUtils.formatCurrency(ride.totalAmount), text(price.getView(), R.id.total_amount));
        price.dismiss();

        // The action button of a booked ride is labelled Cancel.
        assertEquals("Cancel", text(screen, R.id.action_button_text));
        details.findViewById(R.id.action_button_text).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The cancellation goes to the server, so the test waits for the result dialog fragment to
        // be added.
        Screens.waitFor("the cancellation", () -> details.getSupportFragmentManager()
                .findFragmentByTag(BookingResultDialogFragment.class.getName()) != null);
        View result = details.getSupportFragmentManager().findFragmentByTag(BookingResultDialogFragment.class.getName()).getView();
        assertEquals(View.VISIBLE, result.findViewById(R.id.text_is_canceled).getVisibility());
        // The booked message is INVISIBLE rather than GONE, so the check uses that exact value.
        assertEquals(View.INVISIBLE, result.findViewById(R.id.text_is_booked).getVisibility());
        // Advancing the main looper's clock by 3000 ms runs the delayed close after the result is
        // shown, and the screen must then be finishing.
        Screens.idleFor(3000);
        assertTrue(details.isFinishing());
    }
}
