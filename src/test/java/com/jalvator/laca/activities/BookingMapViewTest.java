/*
 * Checks that the booking screen's map fragment shows a MapViewImpl that is attached, visible and
 * drawn from the BASE_OVERLAY tiles, and that getMapAsync supplies a map.
 */
package com.jalvator.laca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.SupportMapFragment;
import com.google.android.m4b.maps.mapdata.TileType;
import com.google.android.m4b.maps.mapview.MapViewImpl;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.main.MainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookingMapViewTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theBookingScreenShowsTheMapViewThatMapViewImplMakes() {
        Screens.openMain();
        // The map fragment is a child of the booking fragment, so it is looked up in the child
        // fragment manager, not the activity's.
        SupportMapFragment fragment = (SupportMapFragment) MainFragment.WEAK_INSTANCE.get()
                .getChildFragmentManager().findFragmentById(R.id.map_view);
        View view = fragment.getView();

        assertTrue(view instanceof MapViewImpl);
        assertTrue(view.isAttachedToWindow());
        assertEquals(View.VISIBLE, view.getVisibility());
        // The app declares no API key, so the NORMAL layer, which needs one, is not added: the map
        // is drawn from the BASE_OVERLAY layer.
        assertEquals(TileType.BASE_OVERLAY, ((MapViewImpl) view).getCurrentTileType());
        // A one-element array lets the lambda store its result, since a lambda can only capture
        // effectively final locals.
        final GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(googleMap -> map[0] = googleMap);
        // The map is checked right after getMapAsync returns, without running the looper, so the
        // callback must already have run during the call.
        assertNotNull(map[0]);
    }
}
