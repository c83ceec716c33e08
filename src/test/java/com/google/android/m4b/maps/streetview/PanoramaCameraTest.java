/*
 * Checks PanoramaCamera's tilt and zoom conversions, its matrix being rebuilt in place, and
 * equality by bit pattern.
 */
package com.google.android.m4b.maps.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;
import org.junit.Test;

public class PanoramaCameraTest {
  @Test
  public void mapsTiltOntoAFractionAndBack() {
    PanoramaCamera camera = PanoramaCamera.fromCamera(new StreetViewPanoramaCamera(2.0f, 45.0f, 30.0f));
    // Tilt 45 becomes 0.5 + 45 / 180 = 0.75; getTilt maps it back to 45.
    assertEquals(0.75f, camera.getTiltFraction(), 1e-6);
    assertEquals(45.0f, camera.getTilt(), 1e-4);
    assertEquals(30.0f, camera.getYaw(), 0.0f);
    // Zoom 2 gives an inverted zoom of 0.25.
    assertEquals(0.25f, camera.getInvertedZoom(), 1e-6);
  }

  @Test
  public void zoomStaysWithinItsRangeAndSnapsToZero() {
    PanoramaCamera camera = new PanoramaCamera(0.0f, 0.5f, 2.0f);
    // 2 + 5 is clamped to the maximum of 3 passed as the second argument.
    camera.zoomBy(5.0f, 3);
    assertEquals(3.0f, camera.getZoom(), 0.0f);
    // 3 - 2.96 leaves 0.04, which snaps to 0.
    camera.zoomBy(-2.96f, 3);
    assertEquals(0.0f, camera.getZoom(), 0.0f);
    // Below 0 the zoom stays at 0.
    camera.zoomBy(-1.0f, 3);
    assertEquals(0.0f, camera.getZoom(), 0.0f);
  }

  @Test
  public void rebuildsTheMatrixWhenTheViewTurns() {
    PanoramaCamera camera = new PanoramaCamera(0.0f, 0.5f, 0.0f);
    float[] matrix = camera.getMatrix();
    assertEquals(1.0f, matrix[0], 1e-6);

    camera.setYaw(90.0f);
    // getMatrix returns the same array, rebuilt in place, so a caller holding it sees the new
    // view.
    assertSame(matrix, camera.getMatrix());
    // A 90-degree yaw about the up axis turns x into -z.
    assertEquals(0.0f, matrix[0], 1e-6);
    assertEquals(-1.0f, matrix[2], 1e-6);

    // Looking straight up pitches the view by -90 degrees about x.
    camera.setYaw(0.0f);
    camera.setTiltFraction(1.0f);
    assertEquals(-1.0f, camera.getMatrix()[6], 1e-6);
  }

  @Test
  public void equalityComparesBitPatterns() {
    assertEquals(new PanoramaCamera(0.0f, 0.5f, 1.0f), new PanoramaCamera(0.0f, 0.5f, 1.0f));
    // 0.0 and -0.0 are equal as floats but differ in bits, so these cameras are unequal.
    assertNotEquals(new PanoramaCamera(0.0f, 0.5f, 1.0f), new PanoramaCamera(-0.0f, 0.5f, 1.0f));
  }
}
