// Stand-in for the map engine's label text scale under its readable name (render.TextScale):
// NORMAL is cc.c.t and LARGE cc.c.u.
package com.google.android.m4b.maps.render;

import com.google.android.m4b.maps.cc.c;

public enum TextScale {
  NORMAL(c.t), LARGE(c.u);

  private final c scale;

  TextScale(c scale) {
    this.scale = scale;
  }

  public c a() {
    return scale;
  }
}
