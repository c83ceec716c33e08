// Stand-in for the vector tile renderer's area (ca.a): takes its feature, holds and draws nothing;
// a.b is an outline style.
package com.google.android.m4b.maps.ca;

import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bo;

public class a extends d {
  public static final class b {
    public b(float minWidth, float maxWidth, boolean scaled, float minOffset, float maxOffset,
        boolean offset, float dash, int color) {
    }
  }

  public static d a(ba tile, String[] strings, bo.b features, j.a symbols, b outline,
      com.google.android.m4b.maps.by.d rc) {
    features.next();
    return new a();
  }

  public static void a(com.google.android.m4b.maps.by.d rc,
      com.google.android.m4b.maps.bv.j request) {
  }
}
