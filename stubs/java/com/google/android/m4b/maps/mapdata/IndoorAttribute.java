// Stand-in for the map engine's indoor attribute of a tile (mapdata.IndoorAttribute): its level.
package com.google.android.m4b.maps.mapdata;

import com.google.android.m4b.maps.feature.FeatureId;

public class IndoorAttribute {
  private final FeatureId.LevelId levelId;

  public IndoorAttribute(FeatureId.LevelId levelId) {
    this.levelId = levelId;
  }

  public FeatureId.LevelId getLevelId() {
    return levelId;
  }
}
