// Stand-in for the map engine's tile coordinates (mapdata.TileCoords): zoom, column and row.
package com.google.android.m4b.maps.mapdata;

public class TileCoords {
  protected final int zoom;
  protected final int x;
  protected final int y;

  public TileCoords(int zoom, int x, int y) {
    this.zoom = zoom;
    this.x = x;
    this.y = y;
  }
}
