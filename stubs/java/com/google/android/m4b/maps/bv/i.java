// Stand-in for the map engine's render modes (bv.i; overlay.RenderMode is its readable name).
package com.google.android.m4b.maps.bv;

public enum i {
  NORMAL, RASTER_ONLY, TERRAIN, HYBRID
}
