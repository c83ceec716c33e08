// Stand-in for the map SDK's conversions between the public model and the engine (mapview.b):
// LatLng and world points (spherical Mercator over 1 << 30 units, x east from -(1 << 29), y north),
// bounds and world boxes, and API colours (ARGB) to the engine's premultiplied ARGB.
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.bq;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;

public final class b {
  private static final double WORLD = 1 << 30;

  private b() {
  }

  public static LatLng a(af point) {
    double longitude = point.f() * 360.0 / WORLD;
    double latitude = Math.toDegrees(Math.atan(Math.sinh(point.g() * 2 * Math.PI / WORLD)));
    return new LatLng(latitude, longitude);
  }

  public static af b(LatLng latLng) {
    long x = Math.round(latLng.longitude / 360.0 * WORLD);
    double phi = Math.toRadians(latLng.latitude);
    long y = Math.round(Math.log(Math.tan(Math.PI / 4 + phi / 2)) * WORLD / (2 * Math.PI));
    return new af((int) Math.max(-(1 << 29), Math.min((1 << 29) - 1, x)),
        (int) Math.max(-(1 << 29), Math.min((1 << 29) - 1, y)));
  }

  public static bq a(LatLngBounds bounds) {
    return new bq(b(bounds.southwest), b(bounds.northeast));
  }

  public static int a(int argb) {
    int alpha = argb >>> 24;
    int red = (argb >> 16 & 0xff) * alpha / 255;
    int green = (argb >> 8 & 0xff) * alpha / 255;
    int blue = (argb & 0xff) * alpha / 255;
    return alpha << 24 | red << 16 | green << 8 | blue;
  }
}
