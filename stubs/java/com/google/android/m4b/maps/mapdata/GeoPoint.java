// Stand-in for the map engine's world point under another readable name (mapdata.GeoPoint):
// model.GeoPoint.
package com.google.android.m4b.maps.mapdata;

public class GeoPoint extends com.google.android.m4b.maps.model.GeoPoint {
  public GeoPoint(int x, int y) {
    super(x, y);
  }
}
