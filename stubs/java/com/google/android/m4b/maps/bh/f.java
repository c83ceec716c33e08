// Stand-in for the map engine's fetch planner (bh.f): the tile to try after another is its parent,
// and the tiles at a zoom around a point are the one that holds it.
package com.google.android.m4b.maps.bh;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.ba;

import java.util.Collection;
import java.util.Collections;

public class f {
  public ba a(ba tile, af point) {
    return tile.b() > 0 ? tile.a() : null;
  }

  public Collection<ba> a(int zoom, af point) {
    int last = (1 << zoom) - 1;
    int x = (int) (((long) point.f() + (1 << 29)) >> (30 - zoom));
    int y = (int) (((1L << 29) - point.g()) >> (30 - zoom));
    return Collections.singletonList(
        new ba(zoom, Math.max(0, Math.min(last, x)), Math.max(0, Math.min(last, y))));
  }
}
