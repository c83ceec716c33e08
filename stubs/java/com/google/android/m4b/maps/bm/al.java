// Stand-in for the map engine's world rectangle (bm.al), spanned by two corners.
package com.google.android.m4b.maps.bm;

public class al {
  private final af min;
  private final af max;

  public al(af corner1, af corner2) {
    min = new af(Math.min(corner1.f(), corner2.f()), Math.min(corner1.g(), corner2.g()));
    max = new af(Math.max(corner1.f(), corner2.f()), Math.max(corner1.g(), corner2.g()));
  }

  /** South-west corner. */
  public af d() {
    return min;
  }

  /** Whether the two rectangles overlap. */
  public boolean b(al other) {
    return min.f() <= other.max.f() && other.min.f() <= max.f() && min.g() <= other.max.g()
        && other.min.g() <= max.g();
  }

  /** Height in world units. */
  public int f() {
    return max.g() - min.g();
  }

  /** Width in world units. */
  public int g() {
    return max.f() - min.f();
  }
}
