/*
 * Draws a ground overlay with GroundOverlayRenderer into a GL10 that logs each call as the method
 * name followed by its arguments, then checks the logged translate, scale, colour and draw calls
 * against positions computed with the same b.b and camera code. The host comes from a map view
 * made by MapViews and every draw uses a 200 x 100 camera, so the screen centre is (100, 50).
 * Further tests check texture coordinates after the image changes, bounds across the antimeridian,
 * and bounds off screen, for which no GL call is logged at all.
 */
package com.google.android.m4b.maps.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.streetview.z;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroundOverlayRendererTest {
  /**
   * The renderer's host is the tile manager of a map view made with no API key, cast to m.
   */
  private final m host = (m) MapViews.create(null).getTileManager();
  private final List<String> gl = new ArrayList<String>();

  /**
   * Builds an overlay with a 30 x 20 image whose d, e and f return the given anchorU, anchorV and
   * transparency.
   */
  private static z overlay(LatLngBounds bounds, final float anchorU, final float anchorV,
      final float transparency) {
    Bitmap image = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
    return new z("g1", bounds, new com.google.android.m4b.maps.bv.e(image)) {
      @Override
      public float d() {
        return anchorU;
      }

      @Override
      public float e() {
        return anchorV;
      }

      @Override
      public float f() {
        return transparency;
      }
    };
  }

  /** Draws the overlay with a 200 x 100 camera on the world point, logging the GL calls. */
  private void draw(z overlay, af target, float zoom) {
    // A java.lang.reflect.Proxy implements GL10, appending one string per call to gl and returning
    // null from each.
    GL10 recorder = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
        new Class<?>[] {GL10.class}, new InvocationHandler() {
          @Override
          public Object invoke(Object proxy, Method method, Object[] args) {
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
              // Each boxed float prints through Float.toString, which is why the expected strings
              // read 100.0 rather than 100.
              call.append(' ').append(arg);
            }
            gl.add(call.toString());
            return null;
          }
        });
    new GroundOverlayRenderer(host, overlay).a(new com.google.android.m4b.maps.by.d(recorder),
        new com.google.android.m4b.maps.bx.b(target, zoom, 0, 0, 200, 100), null);
  }

  /** The last call of the GL method, or null. */
  private String call(String name) {
    // Keeps the last match, so when a method is called more than once only its final call is
    // checked.
    String last = null;
    for (String call : gl) {
      // The trailing space keeps a name from matching a longer method name that begins with it.
      if (call.startsWith(name + " ")) {
        last = call;
      }
    }
    return last;
  }

  /**
   * Twenty degrees each way, centred on latitude 0 and longitude 0.
   */
  private static final LatLngBounds AROUND_ORIGIN =
      new LatLngBounds(new LatLng(-10, -10), new LatLng(10, 10));

  @Test
  public void theImageIsPlacedAtItsAnchorWithinTheBoundsAndScaledToThem() {
    draw(overlay(AROUND_ORIGIN, 0.5f, 0.5f, 0f), new af(0, 0), 2);
    // With anchor (0.5, 0.5) the bounds' centre, (0, 0), is the anchor, and with the camera on (0,
    // 0) it lands on the screen centre (100, 50).
    assertEquals("glTranslatef 100.0 50.0 0.0", call("glTranslatef"));
    // The expected scale is the difference of b.b for the two corners, so the test holds no
    // projected sizes of its own.
    float width = b.b(AROUND_ORIGIN.northeast).f() - b.b(AROUND_ORIGIN.southwest).f();
    float height = b.b(AROUND_ORIGIN.northeast).g() - b.b(AROUND_ORIGIN.southwest).g();
    assertEquals("glScalef " + width + " " + height + " 1.0", call("glScalef"));
    // Transparency 0 gives opaque white, all four components 1.0.
    assertEquals("glColor4f 1.0 1.0 1.0 1.0", call("glColor4f"));

    gl.clear();
    draw(overlay(AROUND_ORIGIN, 0f, 1f, 0.25f), new af(0, 0), 2);
    af southwest = b.b(AROUND_ORIGIN.southwest);
    float[] screen = new float[2];
    // Anchor (0, 1) puts the anchor on the southwest corner, so the expected translate is that
    // corner projected by a camera built with the same arguments.
    new com.google.android.m4b.maps.bx.b(new af(0, 0), 2, 0, 0, 200, 100).a(southwest, screen);
    assertEquals("glTranslatef " + screen[0] + " " + screen[1] + " 0.0", call("glTranslatef"));
    // Transparency 0.25 gives alpha 1 - 0.25 = 0.75, and red, green and blue are 0.75 as well.
    assertEquals("glColor4f 0.75 0.75 0.75 0.75", call("glColor4f"));
  }

  @Test
  public void aNewImageGetsTextureCoordinatesForItsOwnSize() throws Exception {
    // A one-element array lets the anonymous overlay return whatever image the test puts in it
    // later.
    final Bitmap[] image = {Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)};
    GroundOverlayRenderer renderer = new GroundOverlayRenderer(host,
        new z("g1", AROUND_ORIGIN, null) {
          @Override
          public com.google.android.m4b.maps.bv.e i() {
            return new com.google.android.m4b.maps.bv.e(image[0]);
          }
        });
    com.google.android.m4b.maps.by.d context = new com.google.android.m4b.maps.by.d(
        (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> null));
    com.google.android.m4b.maps.bx.b camera =
        new com.google.android.m4b.maps.bx.b(new af(0, 0), 2, 0, 0, 200, 100);
    renderer.a(context, camera, null);
    image[0] = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    renderer.a(4);
    renderer.a(context, camera, null);

    // Reflection reads the private texCoordBuffer and its coordinates array, as neither has an
    // accessor.
    Field buffer = GroundOverlayRenderer.class.getDeclaredField("texCoordBuffer");
    Field coordinates = com.google.android.m4b.maps.bz.g.class.getDeclaredField("coordinates");
    buffer.setAccessible(true);
    coordinates.setAccessible(true);
    // Indices 6 and 7 are the fourth (u, v) pair; with the 40 x 40 image both are 40 / 64 = 0.625.
    float[] corner = (float[]) coordinates.get(buffer.get(renderer));
    // The 40 x 40 image fills 40 / 64 of its texture each way.
    assertEquals(0.625f, corner[6], 0f);
    assertEquals(0.625f, corner[7], 0f);
  }

  @Test
  public void boundsAcrossTheDateLineAreCentredOnItAndAlwaysDrawn() {
    // Southwest longitude 170 and northeast -170 give a box 20 degrees wide across the
    // antimeridian.
    LatLngBounds acrossDateLine = new LatLngBounds(new LatLng(-10, 170), new LatLng(10, -170));
    // At zoom 10 this camera sees only a sliver east of 179.99 degrees, outside 170 to -170 going
    // east through 0.
    draw(overlay(acrossDateLine, 0.5f, 0.5f, 0f), new af((1 << 29) - 4096, 0), 10);

    // The expected x of 101 puts the box's centre one pixel right of the screen centre, east of
    // the camera target.
    assertEquals("glTranslatef 101.0 50.0 0.0", call("glTranslatef"));
    // A logged glDrawArrays shows the overlay was drawn rather than skipped as off screen.
    assertTrue(call("glDrawArrays") != null);
  }

  @Test
  public void boundsOffScreenAreNotDrawn() {
    LatLngBounds east = new LatLngBounds(new LatLng(-10, 100), new LatLng(10, 120));
    // Longitudes 100 to 120 at zoom 2 with the camera on (0, 0) fall outside the 200 x 100 view,
    // and gl stays empty.
    draw(overlay(east, 0.5f, 0.5f, 0f), new af(0, 0), 2);

    assertTrue(gl.isEmpty());
  }
}
