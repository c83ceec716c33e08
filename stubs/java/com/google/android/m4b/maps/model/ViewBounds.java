// Stand-in for the map engine's bounds of the visible area (model.ViewBounds): a world rectangle.
package com.google.android.m4b.maps.model;

public class ViewBounds extends Rect {
  public ViewBounds(int minX, int minY, int maxX, int maxY) {
    super(minX, minY, maxX, maxY);
  }
}
