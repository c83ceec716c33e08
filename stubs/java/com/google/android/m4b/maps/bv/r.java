// Stand-in for the map engine's render layer (bv.r; overlay.RenderLayer is its readable name): one
// layer of a map view; r.a names the layers a view has of its own.
package com.google.android.m4b.maps.bv;

public interface r {
  enum a {
    LAYER_MARKERS
  }
}
