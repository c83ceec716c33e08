// Stand-in for the map engine's tile data (bm.az): the data loaded for one tile.
package com.google.android.m4b.maps.bm;

public interface az {
  ba d();
}
