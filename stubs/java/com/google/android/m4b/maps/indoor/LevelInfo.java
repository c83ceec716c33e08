// Stand-in for the map engine's description of a building level (indoor.LevelInfo).
package com.google.android.m4b.maps.indoor;

import com.google.android.m4b.maps.feature.FeatureId;

public class LevelInfo {
  private final FeatureId.LevelId id;

  public LevelInfo(FeatureId.LevelId id) {
    this.id = id;
  }

  public FeatureId.LevelId getId() {
    return id;
  }
}
