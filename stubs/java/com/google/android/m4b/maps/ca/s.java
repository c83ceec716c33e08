// Stand-in for the vector tile renderer's texts (ca.s): takes its feature, holds and draws nothing.
package com.google.android.m4b.maps.ca;

import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bo;

public class s extends d {
  public static s a(ba tile, String[] strings, bo.b features) {
    features.next();
    return new s();
  }

  public static void a(com.google.android.m4b.maps.by.d rc) {
  }
}
