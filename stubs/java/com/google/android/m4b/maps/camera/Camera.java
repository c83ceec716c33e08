// Stand-in for the map engine's camera under its readable name (camera.Camera): bx.b with the
// accessors the overlays read, the screen density and the visible area.
package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bx.b;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.model.ViewBounds;
import com.google.android.m4b.maps.model.Viewport;

public class Camera extends b {
  private final float displayScale;

  public Camera(GeoPoint target, float zoom, float tilt, float roll, int width, int height,
      float displayScale) {
    super(target, zoom, tilt, roll, width, height);
    this.displayScale = displayScale;
  }

  public float getZoom() {
    return l();
  }

  public float getTilt() {
    return k();
  }

  public float getRoll() {
    return j();
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public float getDisplayScale() {
    return displayScale;
  }

  public float getScale() {
    return getWorldUnitsPerPixel();
  }

  public float pixelsToWorld(int pixels, float atZoom) {
    return pixels * (float) Math.pow(2, 22 - atZoom);
  }

  public boolean isTopDown() {
    return k() == 0;
  }

  public void project(GeoPoint point, float[] out) {
    a(point, out);
  }

  public int[] toScreen(GeoPoint point) {
    return b(point);
  }

  /** Screen points and coordinates of the whole view. */
  public com.google.android.m4b.maps.mapview.Projection getProjection() {
    return new com.google.android.m4b.maps.mapview.Projection(this, 0, 0, width, height);
  }

  public GeoPoint fromScreen(int x, int y) {
    af point = d(x, y);
    return new GeoPoint(point.f(), point.g());
  }

  public Viewport getViewport() {
    GeoPoint min = fromScreen(0, height);
    GeoPoint max = fromScreen(width, 0);
    return new Viewport(new ViewBounds(min.getX(), min.getY(), max.getX(), max.getY()));
  }

  /** Unit vector the camera looks along: straight down, leaned north by the tilt. */
  public float[] getViewDirection() {
    double t = Math.toRadians(k());
    return new float[] {0, (float) Math.sin(t), (float) -Math.cos(t)};
  }

  /** The eye, half a view height (in world units) back from the target along the view. */
  public GeoPoint getCameraPosition() {
    float distance = height / 2f * getWorldUnitsPerPixel();
    float[] direction = getViewDirection();
    GeoPoint eye = new GeoPoint();
    eye.set(target.f() - (int) (distance * direction[0]),
        target.g() - (int) (distance * direction[1]), (int) (-distance * direction[2]));
    return eye;
  }
}
