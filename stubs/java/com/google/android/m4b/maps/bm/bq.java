// Stand-in for the map engine's world box (bm.bq): spanned from its south-west to its north-east
// corner; a box that crosses the date line has its north-east x below its south-west x.
package com.google.android.m4b.maps.bm;

public final class bq {
  private final af southwest;
  private final af northeast;

  public bq(af southwest, af northeast) {
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public static bq a(al rect) {
    af min = rect.d();
    return new bq(min, new af(min.f() + rect.g(), min.g() + rect.f()));
  }

  /** The box as a world rectangle. */
  public al b() {
    return new al(southwest, northeast);
  }

  /** Width in world units, across the date line where the box crosses it. */
  public float d() {
    int width = northeast.f() - southwest.f();
    return width < 0 ? width + (1 << 30) : width;
  }

  /** Height in world units. */
  public float e() {
    return northeast.g() - southwest.g();
  }

  public af f() {
    return southwest;
  }

  public af g() {
    return northeast;
  }
}
