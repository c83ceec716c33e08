// Stand-in for the map engine's viewport under its readable name (overlay.Viewport): overlay.ap.
package com.google.android.m4b.maps.overlay;

import android.content.res.Resources;

public class Viewport extends ap {
  public Viewport(Resources res) {
    super(res);
  }

  public void setMaxTilt(float maxTilt) {
    a(maxTilt);
  }

  public void setViewportHandler(ViewportHandler handler) {
    a(handler);
  }
}
