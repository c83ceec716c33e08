/*
 * Books a ride with a shortened ride length, then polls the reservation until its driver is on the
 * way. It then opens the tracking screen with that reply, as the start would. It checks the
 * header, the pickup, the driver and a "Pickup in N mins" label. It then keeps requesting the
 * reservation until the state label reads on location, and finally checks that the map camera
 * targets the marker that is neither the pickup nor the dropoff.
 */
package com.jalvator.laca.activities;

import static com.jalvator.laca.activities.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.Marker;
import com.jalvator.laca.R;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.networking.GetReservationDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TrackRideActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void showsTheDriverOnTheWayAndTheTimeToPickupThenCentresOnHimOnLocation() {
        Screens.signInAsGuest();
        // The stand-in's ride takes 24 s: its driver sets off a quarter of that after the booking,
        // and is on location from half of it.
        System.setProperty("standin.rideSeconds", "24");
        final Reservation ride;
        try {
            ride = Screens.bookRide(new Date());
        } finally {
            System.clearProperty("standin.rideSeconds");
        }
        // Opened as the start opens a ride in progress, once its driver is on the way.
        final Reservation[] moving = new Reservation[1];
        final boolean[] asking = new boolean[1];
        Screens.waitFor("the driver to set off", () -> {
            // A request is sent only when none is pending and the last reply is not yet a pickup;
            // with 24 s rides, the driver sets off after about 6 s.
            if (!asking[0] && (moving[0] == null || !moving[0].isPickup())) {
                asking[0] = true;
                new GetReservationDetails(ride.id) {
                    @Override
                    public void success(String response) {
                        // Clearing asking after parsing lets the next check send another request
                        // if this reply is still not a pickup.
                        moving[0] = new Reservation(response);
                        asking[0] = false;
                    }
                }.execute();
            }
            return moving[0] != null && moving[0].isPickup();
        });
        // The intent carries the last reply's JSON and the reservation id, the two extras the
        // tracking screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackRideActivity.class)
                .putExtra(TrackRideActivity.RESERVATION_JSON_KEY, moving[0].getData().toString())
                .putExtra(TrackRideActivity.RESERVATION_ID_KEY, ride.id);
        final TrackRideActivity track = Screens.open(Robolectric.buildActivity(TrackRideActivity.class, intent)).get();
        final View screen = track.getWindow().getDecorView();
        Screens.waitFor("the driver and the time to pickup", () -> screen.findViewById(R.id.driver_view).getVisibility() == View.VISIBLE
                && text(screen, R.id.state_label).matches("Pickup in \\d+ mins?"));
        assertEquals("#" + ride.confirmationNumber, text(screen, R.id.header));
        assertEquals("350 5th Ave", text(screen, R.id.pickup_address_label));
        assertTrue(Arrays.asList("Marco Rossi", "Aisha Bello").contains(text(screen, R.id.driver_name)));
        // Only the plate's first letter is fixed, since either driver may be assigned.
        assertTrue(text(screen, R.id.plate_number).startsWith("T"));

        // Once the driver is on location, the camera centres on him.
        final GoogleMap map = Screens.map(track.getSupportFragmentManager());
        Screens.waitFor("the driver on location", () -> {
            if (!text(screen, R.id.state_label).equals(track.getString(R.string.track_ride_driver_on_location))) {
                // Each failed check sends a fresh details request and idles 500 ms so its reply
                // can update the label; on location starts at 12 s of the 24.
                new GetReservationDetails(ride.id).execute();
                Screens.idleFor(500);
                return false;
            }
            return true;
        });
        // Lets anything the on-location update queued run before the markers and camera are read.
        Screens.idleFor(0);
        LatLng driver = null;
        for (Marker marker : map.getMarkers()) {
            // The driver's marker is found by elimination: any marker not at the pickup or dropoff
            // coordinates. If several remain, the last one is kept; if none, driver stays null.
            if (!marker.getPosition().equals(new LatLng(ride.pickupAddress.latitude, ride.pickupAddress.longitude))
                    && !marker.getPosition().equals(new LatLng(ride.dropoffAddress.latitude, ride.dropoffAddress.longitude))) {
                driver = marker.getPosition();
            }
        }
        assertEquals(driver, map.getCameraPosition().target);
    }
}
