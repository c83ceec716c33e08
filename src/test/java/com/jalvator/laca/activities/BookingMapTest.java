/*
 * Robolectric tests of the map on the booking page, reached through the main screen's fragment.
 * One test checks that choosing a second pickup address moves the existing marker rather than
 * adding one, and that the new position reaches the marker's underlying delegate through
 * MarkerThreadForwardProxy. The other checks that a route answer arriving after a confirmed reset
 * leaves no markers or polylines on the map.
 */
package com.jalvator.laca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v7.app.AlertDialog;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.Marker;
import com.google.android.m4b.maps.model.internal.MarkerThreadForwardProxy;
import com.jalvator.laca.activities.main.MainFragment;
import com.jalvator.laca.networking.events.NetworkingEvents;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookingMapTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aMovedPickupMarkerReachesItsDelegateThroughTheProxy() throws Exception {
        Screens.openMain();
        // openMain has waited until WEAK_INSTANCE holds the fragment of the opened main activity,
        // so get() here returns that fragment.
        MainFragment booking = MainFragment.WEAK_INSTANCE.get();
        GoogleMap map = Screens.map(booking);

        booking.addressSelected(Screens.FIFTH_AVENUE);
        Marker pickup = map.getMarkers().get(0);
        booking.addressSelected(Screens.BROADWAY);

        // Worked case: after Fifth Avenue there is one marker; after Broadway there is still one,
        // and it is the same Marker object.
        assertEquals(1, map.getMarkers().size());
        assertSame(pickup, map.getMarkers().get(0));
        // The expected position is Broadway's 40.7614, -73.9857, read from the proxy's target, so
        // the move must have been forwarded to the delegate as well as recorded on the marker.
        assertEquals(new LatLng(Screens.BROADWAY.latitude, Screens.BROADWAY.longitude),
                ((MarkerThreadForwardProxy) pickup.getDelegate()).getTarget().getPosition());
    }

    @Test
    public void aRouteThatComesAfterAResetIsNotDrawn() {
        Screens.openMain();
        MainFragment booking = MainFragment.WEAK_INSTANCE.get();
        GoogleMap map = Screens.map(booking);
        // Clearing the last directions answer lets the wait below pass only on an answer that
        // arrives during this test.
        NetworkingEvents.googleDirectionsSuccess.content = null;
        booking.selectDropoff();
        booking.addressSelected(Screens.BROADWAY);
        // The dropoff is a change, so the reset asks first; it is confirmed just after the pickup
        // is chosen, which asks for the route.
        booking.reset();
        // The confirmation is captured now, because later selections could show other dialogs and
        // replace the latest one.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        booking.selectPickup();
        booking.addressSelected(Screens.FIFTH_AVENUE);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor("the route", () -> NetworkingEvents.googleDirectionsSuccess.content != null);
        // idleFor(0) runs tasks already due on the main looper, so route handling posted after the
        // answer has run before the map is inspected.
        Screens.idleFor(0);
        assertEquals(0, map.getMarkers().size());
        assertEquals(0, map.getPolylines().size());
    }
}
