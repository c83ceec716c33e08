// Stand-in for the map engine's tile types (mapdata.TileType).
package com.google.android.m4b.maps.mapdata;

public enum TileType {
  INDOOR, NORMAL, SATELLITE, TERRAIN, TRAFFIC, BASE_OVERLAY, PREFETCH_PRIMARY, PREFETCH_SECONDARY
}
