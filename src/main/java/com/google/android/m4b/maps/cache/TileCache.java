/*
 * Defines a cache from ba tile keys to az data, where isPlaceholder can recognize stored
 * placeholder entries.
 */
package com.google.android.m4b.maps.cache;

import com.google.android.m4b.maps.bm.az;
import com.google.android.m4b.maps.bm.ba;

public interface TileCache {
  void put(ba tile, az data);

  void putPlaceholder(ba tile);

  boolean contains(ba tile);

  boolean isPlaceholder(az data);

  /**
   * MemoryTileCache returns null when the tile is absent or its softly held data was collected.
   */
  az get(ba tile);

  boolean clear();
}
