// Stand-in for the vector tile renderer's filled line (ca.l): takes its feature, holds and draws
// nothing; no line is drawn as a fill here.
package com.google.android.m4b.maps.ca;

import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bo;
import com.google.android.m4b.maps.bm.u;

public class l extends d {
  public static d a(ba tile, String[] strings, bo.b features,
      com.google.android.m4b.maps.by.d rc) {
    features.next();
    return new l();
  }

  public static boolean a(u line) {
    return false;
  }
}
