// Stand-in for the map engine's polygon shape (bv.s): an outline and its holes as paths of world
// points, with stroke width and colours. Drawing it is the engine's work and is not rebuilt, so it
// is ready at once.
package com.google.android.m4b.maps.bv;

import com.google.android.m4b.maps.bm.aj;

import java.util.ArrayList;
import java.util.List;

public class s {
  private final aj outline;
  private final List<aj> holes;
  private int width;
  private int strokeColor;
  private int fillColor;

  public s(aj outline, List<aj> holes, int width, int strokeColor, int fillColor, boolean closed) {
    this.outline = outline;
    this.holes = new ArrayList<aj>(holes);
    this.width = width;
    this.strokeColor = strokeColor;
    this.fillColor = fillColor;
  }

  public void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bv.aj viewport) {
  }

  public void c(int fillColor) {
    this.fillColor = fillColor;
  }

  public void b(int strokeColor) {
    this.strokeColor = strokeColor;
  }

  public void d(int width) {
    this.width = width;
  }

  public void a(com.google.android.m4b.maps.bx.b camera, com.google.android.m4b.maps.by.d rc) {
  }

  public void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b camera, j pass) {
  }

  /** Whether it is ready to draw. */
  public boolean j_() {
    return true;
  }
}
