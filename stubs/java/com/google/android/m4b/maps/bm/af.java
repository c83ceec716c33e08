// Stand-in for the map engine's world point (bm.af): integer world coordinates, 1 << 30 units
// around the world, x to the east, y to the north and z up.
package com.google.android.m4b.maps.bm;

public class af {
  protected int x;
  protected int y;
  protected int z;

  public af() {
  }

  public af(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public final int f() {
    return x;
  }

  public final int g() {
    return y;
  }

  /** This point plus the other. */
  public af e(af other) {
    return new af(x + other.x, y + other.y);
  }

  /** This point less the other. */
  public af f(af other) {
    return new af(x - other.x, y - other.y);
  }
}
