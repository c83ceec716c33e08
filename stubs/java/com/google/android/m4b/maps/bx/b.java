// Stand-in for the map engine's camera of one frame (bx.b): it looks straight down at a world
// point, at a zoom where a 256-pixel tile spans 1 << (30 - zoom) world units, and maps world points
// to the screen and back.
package com.google.android.m4b.maps.bx;

import com.google.android.m4b.maps.bm.af;

import java.util.concurrent.atomic.AtomicLong;

public class b {
  private static final AtomicLong frames = new AtomicLong();
  private final long frame = frames.incrementAndGet();
  protected final af target;
  protected final float zoom;
  protected final float tilt;
  protected final float bearing;
  protected final int width;
  protected final int height;

  public b(af target, float zoom, float tilt, float bearing, int width, int height) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
    this.width = width;
    this.height = height;
  }

  /** Id of the frame this camera was made for. */
  public long a() {
    return frame;
  }

  /** Whether the camera is moving; the camera of one frame stands still. */
  public boolean d() {
    return false;
  }

  public float j() {
    return bearing;
  }

  public float k() {
    return tilt;
  }

  public float l() {
    return zoom;
  }

  public float getWorldUnitsPerPixel() {
    return (float) Math.pow(2, 22 - zoom);
  }

  /** Screen position of a world point, x to the right and y down. */
  public void a(af point, float[] out) {
    float unitsPerPixel = getWorldUnitsPerPixel();
    out[0] = width / 2f + (point.f() - target.f()) / unitsPerPixel;
    out[1] = height / 2f - (point.g() - target.g()) / unitsPerPixel;
  }

  /** Screen position of a world point, rounded to pixels. */
  public int[] b(af point) {
    float[] screen = new float[2];
    a(point, screen);
    return new int[] {Math.round(screen[0]), Math.round(screen[1])};
  }

  /** The world points under the corners of a screen rectangle. */
  public com.google.android.m4b.maps.bm.bp a(int left, int top, int right, int bottom) {
    return new com.google.android.m4b.maps.bm.bp(d(left, top), d(right, top), d(right, bottom),
        d(left, bottom));
  }

  /** The world rectangle on screen. */
  public com.google.android.m4b.maps.bm.al u() {
    return new com.google.android.m4b.maps.bm.al(d(0, height), d(width, 0));
  }

  /** The projection of this camera. */
  public com.google.android.m4b.maps.bv.o f() {
    return new com.google.android.m4b.maps.bv.o();
  }

  /** World point at a screen position. */
  public af d(int x, int y) {
    float unitsPerPixel = getWorldUnitsPerPixel();
    return new af(target.f() + Math.round((x - width / 2f) * unitsPerPixel),
        target.g() - Math.round((y - height / 2f) * unitsPerPixel));
  }
}
