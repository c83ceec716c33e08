// Stand-in for the map engine's redraw requests (overlay.RenderScheduler).
package com.google.android.m4b.maps.overlay;

public interface RenderScheduler {
  void requestRedraw(boolean redrawNow, boolean forceImmediateRepaint);
}
