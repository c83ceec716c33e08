// Stand-in for the map engine's tile store (tilestore.TileStore): one per process.
package com.google.android.m4b.maps.tilestore;

public class TileStore {
  private static final TileStore instance = new TileStore();

  public static TileStore getInstance() {
    return instance;
  }
}
