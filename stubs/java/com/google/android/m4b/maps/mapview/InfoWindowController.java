// Stand-in for the map engine's info window controller under its readable name
// (mapview.InfoWindowController): mapview.k.
package com.google.android.m4b.maps.mapview;

public class InfoWindowController extends k {
  public InfoWindowController(MapViewDelegate view) {
    super(view);
  }
}
