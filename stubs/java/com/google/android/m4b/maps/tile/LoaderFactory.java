// Stand-in for the map engine's tile loader factory (tile.LoaderFactory).
package com.google.android.m4b.maps.tile;

import com.google.android.m4b.maps.config.MapConfig;
import com.google.android.m4b.maps.mapdata.TileOptions;
import com.google.android.m4b.maps.mapdata.TileType;

public interface LoaderFactory {
  TileLoader createLoader(TileType type, int zoomLevel, boolean allowReuse, TileOptions options,
      MapConfig config);

  TileSource createSource(TileType type, boolean allowReuse, TileOptions options,
      MapConfig config);
}
