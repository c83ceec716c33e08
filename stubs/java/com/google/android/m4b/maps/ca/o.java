// Stand-in for the vector tile renderer's lines (ca.o): takes its feature, holds and draws nothing,
// and never animates.
package com.google.android.m4b.maps.ca;

import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bo;

public class o extends d {
  public static o a(ba tile, String[] strings, bo.b features,
      com.google.android.m4b.maps.by.d rc) {
    features.next();
    return new o();
  }

  public static void a(com.google.android.m4b.maps.by.d rc) {
  }

  /** Whether an animation is running. */
  public boolean c() {
    return false;
  }

  public void e() {
  }

  public void a(long durationMs) {
  }
}
