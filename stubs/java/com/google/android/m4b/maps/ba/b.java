// Stand-in for the map SDK's world point to LatLng conversion under another name (ba.b): mapview.b's.
package com.google.android.m4b.maps.ba;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.model.LatLng;

public final class b {
  private b() {
  }

  public static LatLng a(af point) {
    return com.google.android.m4b.maps.mapview.b.a(point);
  }
}
