// Stand-in for the map engine's viewport (overlay.ap; overlay.Viewport is its readable name): the
// camera target and zoom of a map view, its tilt limit and its viewport handler.
package com.google.android.m4b.maps.overlay;

import android.content.res.Resources;

import com.google.android.m4b.maps.bm.af;

public class ap {
  private af target = new af();
  private float zoom = 2f;
  private float maxTilt;
  private ar handler;

  public ap(Resources res) {
  }

  public synchronized void a(float maxTilt) {
    this.maxTilt = maxTilt;
  }

  public synchronized void a(ar handler) {
    this.handler = handler;
  }

  /** Moves the camera target. */
  public synchronized void a(af target) {
    this.target = target;
  }

  public synchronized af b() {
    return target;
  }

  public synchronized float c() {
    return zoom;
  }
}
