// Stand-in for the map engine's point with an altitude (mapdata.MapPoint): a bm.af world point.
package com.google.android.m4b.maps.mapdata;

import com.google.android.m4b.maps.bm.af;

public class MapPoint extends af {
  public MapPoint() {
  }

  public MapPoint(int x, int y) {
    super(x, y);
  }

  /** World units per meter at this point's latitude (spherical Mercator). */
  public double getUnitsPerMeter() {
    double latitude = Math.atan(Math.sinh(y * 2 * Math.PI / (1 << 30)));
    return (1 << 30) / (40075016.686 * Math.cos(latitude));
  }

  public void setAltitude(int altitude) {
    z = altitude;
  }
}
