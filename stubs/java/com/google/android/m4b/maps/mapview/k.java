// Stand-in for the map engine's info window controller (mapview.k; InfoWindowController is its
// readable name).
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.streetview.bh;

public class k implements bh.a {
  protected final v view;

  public k(v view) {
    this.view = view;
  }
}
