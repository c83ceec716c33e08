// Stand-in for the map engine's loaded map tile (mapdata.MapTile): a tile and its coordinates; the
// tiles of this stand-in carry no attributes.
package com.google.android.m4b.maps.mapdata;

import com.google.android.m4b.maps.model.Tile;

public class MapTile extends Tile {
  public enum Attribute {
    INDOOR
  }

  public MapTile(int zoom, int x, int y) {
    super(zoom, x, y);
  }

  public Object getAttribute(Attribute attribute) {
    return null;
  }

  public TileCoords getCoords() {
    return this;
  }
}
