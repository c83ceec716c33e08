// Stand-in for the map engine's cache of level groups (indoor.LevelGroupCache): it loads nothing,
// so no tile has a group yet and it is never reset.
package com.google.android.m4b.maps.indoor;

import com.google.android.m4b.maps.mapdata.MapTile;
import com.google.android.m4b.maps.mapdata.TileCoords;

public class LevelGroupCache {
  public interface Listener {
    void onReset();

    void onInvalidated();
  }

  /** The group of a tile with no level. */
  public static final LevelGroup EMPTY = new LevelGroup();

  public void addListener(Listener listener) {
  }

  public void removeListener(Listener listener) {
  }

  public void prefetch(TileCoords tile) {
  }

  public LevelGroup getGroup(MapTile tile) {
    return null;
  }
}
