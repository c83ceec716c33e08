// Stand-in for the map engine's visible area (model.Viewport): seen straight down, it is its bounds.
package com.google.android.m4b.maps.model;

public class Viewport {
  private final ViewBounds bounds;

  public Viewport(ViewBounds bounds) {
    this.bounds = bounds;
  }

  public ViewBounds getBounds() {
    return bounds;
  }

  public boolean contains(GeoPoint point) {
    return bounds.contains(point);
  }
}
