/*
 * Checks that the map view's projection turns screen pixels into coordinates and back. Pixel (100,
 * 50) lands on latitude and longitude zero, and the visible region's bounds come from the view's
 * bottom-left and top-right corners.
 */
package com.google.android.m4b.maps.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Point;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The map SDK runs in any app: its tests don't start the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectionTest {
  /** At zoom 2 a pixel spans 1 << 20 world units: 100 pixels are 35.15625 degrees. */
  private static final double HUNDRED_PIXELS = 35.15625;

  @Test
  public void screenPointsAndCoordinatesMapBothWays() {
    Projection projection = MapViews.create(null).getProjection();

    // Moving 100 pixels right from the origin's pixel must give longitude 35.15625 at the same
    // latitude. At 1 << 20 units a pixel, 100 pixels are 100 × 360 / 1024 degrees of a 2^30-unit,
    // 360-degree world.
    assertEquals(new LatLng(0, 0), projection.a(new Point(100, 50)));
    LatLng right = projection.a(new Point(200, 50));
    assertEquals(HUNDRED_PIXELS, right.longitude, 1e-9);
    assertEquals(0, right.latitude, 1e-9);
    assertEquals(new Point(200, 50), projection.a(new LatLng(0, HUNDRED_PIXELS)));
    // The top-left pixel lies north and west of the origin. Projecting that coordinate back must
    // give exactly (0, 0), so the round trip loses no pixel.
    LatLng upperLeft = projection.a(new Point(0, 0));
    assertTrue(upperLeft.latitude > 0 && upperLeft.longitude < 0);
    assertEquals(new Point(0, 0), projection.a(upperLeft));
  }

  @Test
  public void theVisibleRegionIsBoundedByTheViewsCorners() {
    Projection projection = MapViews.create(null).getProjection();

    LatLngBounds bounds = projection.a().latLngBounds;
    // Southwest is the bottom-left pixel (0, 100) and northeast the top-right pixel (200, 0). Each
    // bound must equal the projected corner exactly.
    assertEquals(projection.a(new Point(0, 100)), bounds.southwest);
    assertEquals(projection.a(new Point(200, 0)), bounds.northeast);
  }
}
