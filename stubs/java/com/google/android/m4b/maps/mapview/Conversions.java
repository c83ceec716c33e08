// Stand-in for the map SDK's world point to LatLng conversion under its readable name
// (mapview.Conversions): mapview.b's.
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.model.LatLng;

public final class Conversions {
  public static LatLng toLatLng(GeoPoint point) {
    return b.a(point);
  }
}
