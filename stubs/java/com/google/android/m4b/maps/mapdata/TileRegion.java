// Stand-in for the map engine's region of tiles (mapdata.TileRegion).
package com.google.android.m4b.maps.mapdata;

public interface TileRegion {
  boolean contains(TileCoords coords);
}
