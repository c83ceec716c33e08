// Stand-in for the map engine's indoor tile loader (tile.IndoorTileLoader): wraps a tile loader;
// with no indoor data it has no tiles or levels to load and nothing to cancel.
package com.google.android.m4b.maps.tile;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.feature.FeatureId;
import com.google.android.m4b.maps.feature.LevelRef;
import com.google.android.m4b.maps.indoor.IndoorDataSource;
import com.google.android.m4b.maps.indoor.IndoorManager;
import com.google.android.m4b.maps.mapdata.Building;
import com.google.android.m4b.maps.mapdata.TileCoords;
import com.google.android.m4b.maps.tilestore.TileStore;

import java.util.Collections;
import java.util.Set;

public class IndoorTileLoader extends TileLoader {
  private final TileLoader source;

  public IndoorTileLoader(TileLoader source, IndoorDataSource data, TileStore store, int zoomLevel,
      IndoorManager manager) {
    this.source = source;
  }

  public Set<TileCoords> getTiles(Camera camera) {
    return Collections.emptySet();
  }

  public Set<TileCoords> getPrefetchTiles(Camera camera) {
    return Collections.emptySet();
  }

  public FeatureId.LevelId getFocusedLevel(Camera camera) {
    return null;
  }

  public Set<FeatureId.LevelId> getVisibleLevels(Camera camera) {
    return Collections.emptySet();
  }

  public void requestLevel(Building building, LevelRef level) {
  }

  public void cancelQueued() {
  }

  public void interrupt() {
  }
}
