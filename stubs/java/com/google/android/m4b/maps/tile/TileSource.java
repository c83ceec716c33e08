// Stand-in for the map engine's tile source (tile.TileSource): a tile type with its options.
package com.google.android.m4b.maps.tile;

import com.google.android.m4b.maps.config.MapConfig;
import com.google.android.m4b.maps.mapdata.TileOptions;
import com.google.android.m4b.maps.mapdata.TileType;

public class TileSource {
  private final TileType type;
  private final TileOptions options;
  private final MapConfig config;

  public TileSource(TileType type, TileOptions options, MapConfig config) {
    this.type = type;
    this.options = options;
    this.config = config;
  }
}
