// Stand-in for the map engine's label effects (model.LabelEffects): read from a style.
package com.google.android.m4b.maps.model;

import com.google.android.m4b.maps.style.StyleReader;

public class LabelEffects {
  private final StyleReader style;

  public LabelEffects(StyleReader style) {
    this.style = style;
  }
}
