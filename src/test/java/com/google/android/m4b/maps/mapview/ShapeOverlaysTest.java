/*
 * Builds PolylineOverlay and PolygonOverlay on a new map view's tile manager and checks them by
 * reading their private path fields through reflection. A change to an overlay's options must wait
 * while another thread holds the overlay's monitor. A PolylineOverlay given a clockwise ring and a
 * counter-clockwise hole keeps both as the asserted first points show, and carries the z-index
 * through. A PolygonOverlay splits a line into two paths where it crosses the date line. Points
 * are compared after conversion by b.b, through their f() and g() values.
 */
package com.google.android.m4b.maps.mapview;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.m4b.maps.bm.aj;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.streetview.bl;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// PolylineOverlay and PolygonOverlay hand their paths only to the engine's shapes, so the tests read
// the paths they keep.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShapeOverlaysTest {
  /**
   * Each test instance creates its own view, so every test gets a fresh host cast to m.
   */
  private final m host = (m) MapViews.create(null).getTileManager();

  /**
   * getDeclaredField only looks at the object's own class, so the named field must be declared
   * there, not in a superclass.
   */
  private static Object field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  /**
   * Builds bl options with id "s1" whose g() is overridden to return zIndex. The polygon test
   * expects the same value back from the overlay's f().
   */
  private static bl shape(List<LatLng> points, List<List<LatLng>> holes, final float zIndex) {
    return new bl("s1", points, holes) {
      @Override
      public float g() {
        return zIndex;
      }
    };
  }

  /**
   * Arrays.asList is backed by its array, so Collections.reverse works in place. Reversed, the
   * ring runs (10,0), (10,10), (0,10), (0,0).
   */
  private static List<LatLng> square(boolean counterClockwise) {
    List<LatLng> points = Arrays.asList(new LatLng(0, 0), new LatLng(0, 10), new LatLng(10, 10),
        new LatLng(10, 0));
    if (!counterClockwise) {
      Collections.reverse(points);
    }
    return points;
  }

  @Test
  public void optionChangesWaitForTheLockTheDrawingHolds() throws Exception {
    bl options = shape(square(true), Collections.<List<LatLng>>emptyList(), 0f);
    for (final bl.a overlay : new bl.a[] {new PolylineOverlay(host, options),
        new PolygonOverlay(host, options)}) {
      // The main thread takes the overlay's monitor before starting the change. If a(8)
      // synchronizes on the overlay, the new thread must still be BLOCKED after the 500 ms join.
      // The final join waits for it to finish once the monitor is released.
      Thread change = new Thread(() -> overlay.a(8));
      synchronized (overlay) {
        change.start();
        change.join(500);
        assertEquals(Thread.State.BLOCKED, change.getState());
      }
      change.join();
    }
  }

  @Test
  public void polygonRingsAreKeptCounterClockwise() throws Exception {
    List<LatLng> clockwise = square(false);
    PolylineOverlay polygon = new PolylineOverlay(host,
        shape(clockwise, Collections.singletonList(square(true)), 3f));

    // Field "path" holds the outer ring: 4 points starting at (0, 0), the last point of the
    // clockwise input. That start is what reversing the ring gives.
    aj outline = (aj) field(polygon, "path");
    assertEquals(4, outline.b());
    assertEquals(b.b(clockwise.get(3)).f(), outline.a(0).f());
    assertEquals(b.b(clockwise.get(3)).g(), outline.a(0).g());
    // The hole was given counter-clockwise and keeps (0, 0) as its first point.
    aj hole = ((List<aj>) field(polygon, "paths")).get(0);
    assertEquals(b.b(new LatLng(0, 0)).g(), hole.a(0).g());
    assertEquals(b.b(new LatLng(0, 0)).f(), hole.a(0).f());
    assertEquals(3f, polygon.f(), 0);
  }

  @Test
  public void aLineIsSplitWhereItCrossesTheDateLine() throws Exception {
    List<LatLng> points = Arrays.asList(new LatLng(-20, 160), new LatLng(0, 170),
        new LatLng(10, -170));
    PolygonOverlay line = new PolygonOverlay(host,
        shape(points, Collections.<List<LatLng>>emptyList(), 0f));

    // Trace: from 170 to -170 the short way crosses 180. The first path keeps (-20,160), (0,170)
    // and a clip point on the east edge (1 << 29) - 1. The second path starts on the west edge -(1
    // << 29) and ends at (10,-170).
    List<aj> paths = (List<aj>) field(line, "polylines");
    assertEquals(2, paths.size());
    aj east = paths.get(0);
    aj west = paths.get(1);
    assertEquals(3, east.b());
    assertEquals(2, west.b());
    assertEquals((1 << 29) - 1, east.a(2).f());
    assertEquals(-(1 << 29), west.a(0).f());
    // The crossing is half way from 170 to -170, so the clip points sit half way up.
    int halfWay = b.b(new LatLng(10, -170)).g() / 2;
    assertEquals(halfWay, east.a(2).g(), 1);
    assertEquals(halfWay, west.a(0).g(), 1);
    assertEquals(b.b(points.get(2)).f(), west.a(1).f());
  }

  @Test
  public void aLineThatStaysOnOneSideIsOnePath() throws Exception {
    PolygonOverlay line = new PolygonOverlay(host,
        shape(square(true), Collections.<List<LatLng>>emptyList(), 0f));

    List<aj> paths = (List<aj>) field(line, "polylines");
    // With no crossing, the whole 4-point square stays one path.
    assertEquals(1, paths.size());
    assertEquals(4, paths.get(0).b());
  }
}
