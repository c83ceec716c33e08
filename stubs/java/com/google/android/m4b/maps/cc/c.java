// Stand-in for the map engine's label text scale (cc.c): t is the normal scale, u the larger one
// that large screens use.
package com.google.android.m4b.maps.cc;

public final class c {
  public static final c t = new c(1f);
  public static final c u = new c(1.3f);

  private final float scale;

  private c(float scale) {
    this.scale = scale;
  }
}
