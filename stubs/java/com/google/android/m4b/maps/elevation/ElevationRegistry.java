// Stand-in for the map engine's registry of level altitude sources (elevation.ElevationRegistry):
// no building level has one here.
package com.google.android.m4b.maps.elevation;

import com.google.android.m4b.maps.feature.FeatureId;

public final class ElevationRegistry {
  private static final ElevationRegistry instance = new ElevationRegistry();

  public static ElevationRegistry getInstance() {
    return instance;
  }

  public ElevationSource getSource(FeatureId.LevelId level) {
    return null;
  }
}
