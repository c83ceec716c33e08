// Stand-in for the map engine's render mode (overlay.RenderMode): what the map draws.
package com.google.android.m4b.maps.overlay;

public enum RenderMode {
  NORMAL, RASTER_ONLY, NONE, TERRAIN, HYBRID
}
