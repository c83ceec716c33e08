// Stand-in for the map engine's prefetch planner (bh.b): collects, round by round, the tiles the
// fetch planner derives from the roots.
package com.google.android.m4b.maps.bh;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.ba;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class b {
  public static void a(f fetcher, int rounds, Collection<ba> roots, af point, int maxTiles,
      Set<ba> out) {
    Collection<ba> round = roots;
    for (int i = 0; i < rounds && out.size() < maxTiles; i++) {
      Set<ba> next = new LinkedHashSet<ba>();
      for (ba tile : round) {
        ba derived = fetcher.a(tile, point);
        if (derived != null && out.size() < maxTiles && out.add(derived)) {
          next.add(derived);
        }
      }
      round = next;
    }
  }
}
