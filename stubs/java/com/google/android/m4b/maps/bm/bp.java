// Stand-in for the map engine's screen box in world points (bm.bp): the world points under the
// four corners of a screen rectangle.
package com.google.android.m4b.maps.bm;

public final class bp {
  private final af topLeft;
  private final af topRight;
  private final af bottomRight;
  private final af bottomLeft;

  public bp(af topLeft, af topRight, af bottomRight, af bottomLeft) {
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    this.bottomLeft = bottomLeft;
  }

  /** The world box around the four corners. */
  public bq a() {
    af[] corners = {topLeft, topRight, bottomRight, bottomLeft};
    int minX = Integer.MAX_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxX = Integer.MIN_VALUE;
    int maxY = Integer.MIN_VALUE;
    for (af corner : corners) {
      minX = Math.min(minX, corner.f());
      minY = Math.min(minY, corner.g());
      maxX = Math.max(maxX, corner.f());
      maxY = Math.max(maxY, corner.g());
    }
    return new bq(new af(minX, minY), new af(maxX, maxY));
  }

  public af d() {
    return topLeft;
  }

  public af e() {
    return topRight;
  }

  public af f() {
    return bottomRight;
  }

  public af g() {
    return bottomLeft;
  }
}
