// Stand-in for the map engine's set of tiles around a point (mapdata.TileSet): the world rectangle
// they cover.
package com.google.android.m4b.maps.mapdata;

import com.google.android.m4b.maps.model.Rect;

public class TileSet extends Rect {
  private TileSet(int minX, int minY, int maxX, int maxY) {
    super(minX, minY, maxX, maxY);
  }

  public static TileSet around(MapPoint center, int radius) {
    return new TileSet(center.f() - radius, center.g() - radius,
        center.f() + radius, center.g() + radius);
  }
}
