// Stand-in for the map engine's tile store constants (tilestore.j): d_3 is the root tile, which
// marks a fetch queue's initial request.
package com.google.android.m4b.maps.tilestore;

import com.google.android.m4b.maps.bm.ba;

public final class j {
  public static final ba d_3 = new ba(0, 0, 0);
}
