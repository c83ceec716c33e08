// Stand-in for the map SDK's world point to LatLng conversion (mapview.Conversions): spherical
// Mercator over 1 << 30 world units.
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.model.LatLng;

public final class Conversions {
  public static LatLng toLatLng(GeoPoint point) {
    double longitude = point.getX() * 360.0 / (1 << 30);
    double latitude = Math.toDegrees(Math.atan(Math.sinh(point.getY() * 2 * Math.PI / (1 << 30))));
    return new LatLng(latitude, longitude);
  }
}
