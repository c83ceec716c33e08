// Stand-in for the map engine's reference to a building level (feature.LevelRef).
package com.google.android.m4b.maps.feature;

public class LevelRef {
  private final FeatureId.LevelId id;

  public LevelRef(FeatureId.LevelId id) {
    this.id = id;
  }

  public FeatureId.LevelId getId() {
    return id;
  }
}
