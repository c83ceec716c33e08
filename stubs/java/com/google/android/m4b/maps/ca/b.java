// Stand-in for the vector tile renderer's points (ca.b): takes its feature, holds and draws nothing.
package com.google.android.m4b.maps.ca;

import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bo;

public class b extends d {
  public static b a(ba tile, String[] strings, bo.b features) {
    features.next();
    return new b();
  }

  public static void a(com.google.android.m4b.maps.by.d rc, int pass) {
  }
}
