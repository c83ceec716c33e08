// Stand-in for the map engine's gesture handler (mapview.u; GestureHandler is its readable name):
// moves the viewport's camera; the engine's animation is not rebuilt, so a move ends at once.
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.overlay.ap;

public class u {
  private final ap viewport;
  private final v view;

  public u(ap viewport, v view) {
    this.viewport = viewport;
    this.view = view;
  }

  /** Moves the camera to the world point over the given time. */
  public void a(af target, int durationMs) {
    viewport.a(target);
    view.b();
  }
}
