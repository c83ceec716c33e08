// Stand-in for the map engine's draw list entry (overlay.DrawItem): what an overlay draws in one
// step, of a kind, for some indoor levels under some masks.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.indoor.LevelFeature;

import java.util.List;

public final class DrawItem {
  public enum Kind {
    UNDERGROUND_MODE_MASK, UNDERGROUND_COLOR, ELEVATED_COLOR, ANIMATED_ELEVATED_COLOR,
    DROP_SHADOWS_INNER, DROP_SHADOWS_OUTER, UNDERGROUND_STENCIL
  }

  private final Overlay owner;
  private final Kind kind;
  private final List<LevelFeature> features;
  private final List<FeatureMask> masks;

  public DrawItem(Overlay owner, Kind kind, List<LevelFeature> features, List<FeatureMask> masks) {
    this.owner = owner;
    this.kind = kind;
    this.features = features;
    this.masks = masks;
  }

  public Kind getKind() {
    return kind;
  }
}
