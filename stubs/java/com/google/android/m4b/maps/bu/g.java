// Stand-in for the map engine's style provider (bu.g): hands out the style table of the layers.
package com.google.android.m4b.maps.bu;

import com.google.android.m4b.maps.bm.bg;
import com.google.android.m4b.maps.overlay.as;

public class g {
  /** The label styles, per zoom and layer type. */
  public static class a {
    public as a(int zoom, bg layer) {
      return new as();
    }
  }

  private final a styles = new a();

  public a a() {
    return styles;
  }
}
