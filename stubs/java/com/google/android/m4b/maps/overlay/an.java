// Stand-in for the map engine's anchor transform (overlay.an): moves GL drawing to a world point's
// screen position, with one local unit spanning a given number of world units.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.bm.af;

import javax.microedition.khronos.opengles.GL10;

public final class an {
  /** Writes the screen translation (pixels) and the pixels per local unit into out[0..3]. */
  public static void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b camera,
      af point, float unitsPerLocal, float[] out) {
    float unitsPerPixel = camera.getWorldUnitsPerPixel();
    camera.a(point, out);
    out[2] = 0;
    out[3] = unitsPerLocal / unitsPerPixel;
  }

  /** Moves GL drawing to the world point's screen position, one local unit spanning the units. */
  public static void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b camera,
      af point, float unitsPerLocal) {
    float[] transform = new float[4];
    a(rc, camera, point, unitsPerLocal, transform);
    a(rc.x(), transform);
  }

  public static void a(GL10 gl, float[] transform) {
    gl.glTranslatef(transform[0], transform[1], transform[2]);
    gl.glScalef(transform[3], transform[3], transform[3]);
  }
}
