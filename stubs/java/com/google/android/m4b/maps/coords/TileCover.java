// Stand-in for the map engine's tile cover of a layer (coords.TileCover).
package com.google.android.m4b.maps.coords;

public class TileCover {
  private final String layerId;

  public TileCover(String layerId) {
    this.layerId = layerId;
  }

  public String getLayerId() {
    return layerId;
  }
}
