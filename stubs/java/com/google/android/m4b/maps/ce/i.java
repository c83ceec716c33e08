// Stand-in for the map view's options (ce.i; streetview.MapOptions is its readable name): the view
// drawn over snapshots of the map, and the colour the map view shows where no tile is drawn.
package com.google.android.m4b.maps.ce;

import android.view.View;

public class i {
  private final View markupView;
  private final int backgroundColor;

  public i(View markupView, int backgroundColor) {
    this.markupView = markupView;
    this.backgroundColor = backgroundColor;
  }

  public View a() {
    return markupView;
  }

  public int e() {
    return backgroundColor;
  }
}
