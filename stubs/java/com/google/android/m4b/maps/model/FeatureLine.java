// Stand-in for the map engine's line feature (model.FeatureLine): its id, position and world bounds
// (null if it has none).
package com.google.android.m4b.maps.model;

public class FeatureLine {
  private final String id;
  private final GeoPoint position;
  private final Rect bounds;

  public FeatureLine(String id, GeoPoint position, Rect bounds) {
    this.id = id;
    this.position = position;
    this.bounds = bounds;
  }

  public String getId() {
    return id;
  }

  public GeoPoint getPosition() {
    return position;
  }

  public Rect getBounds() {
    return bounds;
  }
}
