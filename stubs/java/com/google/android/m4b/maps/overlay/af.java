// Stand-in for the map engine's frame listener of a map view (overlay.af): told as the view's
// surface is made, drawn and finished, and whether each frame showed the whole map.
package com.google.android.m4b.maps.overlay;

public abstract class af {
  public abstract void b();

  public abstract void c();

  protected abstract void d();

  /** After a frame; whether the map is fully drawn. The result is unused by the engine. */
  protected abstract boolean a(boolean mapReady);
}
