// Stand-in for the map engine's level description under its venue name: an indoor.LevelInfo.
package com.google.android.m4b.maps.venue;

import com.google.android.m4b.maps.feature.FeatureId;

public class LevelInfo extends com.google.android.m4b.maps.indoor.LevelInfo {
  public LevelInfo(FeatureId.LevelId id) {
    super(id);
  }

  public FeatureId.LevelId getLevelId() {
    return getId();
  }
}
