// Stand-in for the vector tile renderer's texts (ca.s): takes its feature, holds and draws nothing.
package com.google.android.m4b.maps.ca;

import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bo;

import java.util.Collection;
import java.util.Collections;

public class s {
  public static s a(ba tile, String[] strings, bo.b features) {
    features.next();
    return new s();
  }

  public static void a(com.google.android.m4b.maps.by.d rc) {
  }

  public void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b frame,
      com.google.android.m4b.maps.bv.j request) {
  }

  public void b(com.google.android.m4b.maps.by.d rc) {
  }

  public void c(com.google.android.m4b.maps.by.d rc) {
  }

  public Collection<String> d() {
    return Collections.emptyList();
  }

  public int a() {
    return 0;
  }

  public int b() {
    return 0;
  }
}
