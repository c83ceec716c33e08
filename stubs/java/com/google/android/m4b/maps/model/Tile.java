// Stand-in for the map engine's tile (model.Tile): the world bounds of the tile at a zoom, column
// (from the west) and row (from the north), ordered by zoom, column and row.
package com.google.android.m4b.maps.model;

import com.google.android.m4b.maps.mapdata.TileCoords;

public class Tile extends TileCoords implements Comparable<Tile> {
  public Tile(int zoom, int x, int y) {
    super(zoom, x, y);
  }

  public int getZoom() {
    return zoom;
  }

  public int getMinX() {
    return -(1 << 29) + x * size();
  }

  public GeoPoint getMaxCorner() {
    return new GeoPoint(getMinX() + size(), (1 << 29) - y * size());
  }

  public Rect getBounds() {
    GeoPoint max = getMaxCorner();
    return new Rect(getMinX(), max.getY() - size(), max.getX(), max.getY());
  }

  private int size() {
    return 1 << (30 - zoom);
  }

  @Override
  public int compareTo(Tile other) {
    if (zoom != other.zoom) {
      return zoom < other.zoom ? -1 : 1;
    }
    if (x != other.x) {
      return x < other.x ? -1 : 1;
    }
    return y < other.y ? -1 : (y == other.y ? 0 : 1);
  }
}
