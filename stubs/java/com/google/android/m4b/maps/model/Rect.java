// Stand-in for the map engine's world rectangle (model.Rect): bounds in world units, edges included.
package com.google.android.m4b.maps.model;

public class Rect {
  protected final int minX;
  protected final int minY;
  protected final int maxX;
  protected final int maxY;

  public Rect(int minX, int minY, int maxX, int maxY) {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
  }

  public static Rect around(GeoPoint center, int radius) {
    return new Rect(center.getX() - radius, center.getY() - radius,
        center.getX() + radius, center.getY() + radius);
  }

  public boolean intersects(Rect other) {
    return minX <= other.maxX && other.minX <= maxX && minY <= other.maxY && other.minY <= maxY;
  }

  public boolean contains(GeoPoint point) {
    return point.getX() >= minX && point.getX() <= maxX
        && point.getY() >= minY && point.getY() <= maxY;
  }
}
