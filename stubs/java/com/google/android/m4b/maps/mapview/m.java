// Stand-in for the map engine's shape layer (mapview.m; TileManager is its readable name): the layer
// that draws the polylines, polygons and ground overlays (mapview.l) of a map view. Drawing is the
// engine's work: this stand-in tells the view when its shapes change.
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.config.ClientParameters;
import com.google.android.m4b.maps.streetview.bj;

import java.util.concurrent.ScheduledExecutorService;

public class m extends bj implements com.google.android.m4b.maps.bv.r {
  private final v view;

  public m(v view, ScheduledExecutorService executor, ClientParameters parameters,
      com.google.android.m4b.maps.cf.d cache, com.google.android.m4b.maps.bu.g downloader) {
    this.view = view;
  }

  /** A shape is removed. */
  public void a(l shape) {
    e_();
  }

  /** A shape's z-index changed; with nothing drawn here there is no order to keep. */
  public void f_() {
  }

  /** A shape changed: the map is drawn again. */
  public void e_() {
    view.b();
  }
}
