// Stand-in for the map engine's empty tile data (bm.aa): data for no tile, a cache's placeholder.
package com.google.android.m4b.maps.bm;

public class aa implements az {
  @Override
  public ba d() {
    return null;
  }
}
