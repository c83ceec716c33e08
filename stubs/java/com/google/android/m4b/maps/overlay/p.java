// Stand-in for the map engine's line shape (overlay.p): a path of world points with its width and
// colour. Drawing it is the engine's work and is not rebuilt, so it is ready at once.
package com.google.android.m4b.maps.overlay;

import android.graphics.Bitmap;

import com.google.android.m4b.maps.bm.aj;

public class p {
  private final aj path;
  private float width;
  private int color;

  public p(aj path, float width, int color, Bitmap texture) {
    this.path = path;
    this.width = width;
    this.color = color;
  }

  public void b(int color) {
    this.color = color;
  }

  public void a(float width) {
    this.width = width;
  }

  public void a(com.google.android.m4b.maps.bx.b camera, com.google.android.m4b.maps.by.d rc) {
  }

  public void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b camera,
      com.google.android.m4b.maps.bv.j pass) {
  }

  /** Whether it is ready to draw. */
  public boolean j_() {
    return true;
  }
}
