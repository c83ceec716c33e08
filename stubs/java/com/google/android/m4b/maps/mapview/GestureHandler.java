// Stand-in for the map engine's gesture handler under its readable name (mapview.GestureHandler):
// mapview.u.
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.overlay.Viewport;

public class GestureHandler extends u {
  public GestureHandler(Viewport viewport, MapViewDelegate view) {
    super(viewport, view);
  }
}
