package com.jalvator.laca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.Marker;
import com.google.android.m4b.maps.model.internal.MarkerThreadForwardProxy;
import com.jalvator.laca.activities.main.MainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookingMapTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aMovedPickupMarkerReachesItsDelegateThroughTheProxy() throws Exception {
        Screens.openMain();
        MainFragment booking = MainFragment.WEAK_INSTANCE.get();
        GoogleMap map = Screens.map(booking);

        booking.addressSelected(Screens.FIFTH_AVENUE);
        Marker pickup = map.getMarkers().get(0);
        booking.addressSelected(Screens.BROADWAY);

        assertEquals(1, map.getMarkers().size());
        assertSame(pickup, map.getMarkers().get(0));
        assertEquals(new LatLng(Screens.BROADWAY.latitude, Screens.BROADWAY.longitude),
                ((MarkerThreadForwardProxy) pickup.getDelegate()).getTarget().getPosition());
    }
}
