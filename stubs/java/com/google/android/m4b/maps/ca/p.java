// Stand-in for the vector tile renderer's labels (ca.p): takes its feature, holds and draws nothing,
// and asks for no label pass.
package com.google.android.m4b.maps.ca;

import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bo;

public class p extends d {
  public static p a(ba tile, String[] strings, bo.b features, Object labelSource,
      com.google.android.m4b.maps.by.d rc) {
    features.next();
    return new p();
  }

  /** Flags of the label passes a frame needs. */
  public static int a(com.google.android.m4b.maps.bx.b frame,
      com.google.android.m4b.maps.bv.i mode) {
    return 0;
  }

  public static void a(com.google.android.m4b.maps.by.d rc) {
  }

  public static void a(com.google.android.m4b.maps.by.d rc, float zoom, int tileZoom) {
  }

  public static void a(com.google.android.m4b.maps.by.d rc, float zoom, int tileZoom,
      com.google.android.m4b.maps.bv.i mode) {
  }

  public static void b(com.google.android.m4b.maps.by.d rc, float zoom, int tileZoom) {
  }

  public static void d(com.google.android.m4b.maps.by.d rc) {
  }

  /** Whether later areas are drawn above this label. */
  public boolean c() {
    return false;
  }
}
