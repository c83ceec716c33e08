// Stand-in for the map engine's world point under its readable name (model.GeoPoint): a MapPoint
// with readable accessors.
package com.google.android.m4b.maps.model;

import com.google.android.m4b.maps.mapdata.MapPoint;

public class GeoPoint extends MapPoint {
  public GeoPoint() {
  }

  public GeoPoint(int x, int y) {
    super(x, y);
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getZ() {
    return z;
  }

  public void set(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public void setFrom(GeoPoint other) {
    set(other.x, other.y, other.z);
  }

  public void setZ(int z) {
    this.z = z;
  }

  /**
   * How much nearer (above 1) or farther (below 1) than the ground under the view centre a point
   * is, seen from {@code eye} along {@code direction}.
   */
  public static float perspectiveScale(GeoPoint eye, float[] direction, GeoPoint point) {
    float depth = ((float) point.x - eye.x) * direction[0]
        + ((float) point.y - eye.y) * direction[1] + ((float) point.z - eye.z) * direction[2];
    float groundDepth = -eye.z / direction[2];
    return depth > 0 ? groundDepth / depth : 0;
  }
}
