// Stand-in for the map engine's drawable building level (indoor.LevelFeature).
package com.google.android.m4b.maps.indoor;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.feature.FeatureId;
import com.google.android.m4b.maps.mapdata.MapPoint;

import java.util.Set;

public interface LevelFeature {
  Set<FeatureId.LevelId> getLevelIds();

  /** Height of the level: below 0 underground, above 0 elevated. */
  int getElevation();

  float getAltitudeAt(Camera camera, MapPoint point);

  void animate(int mode);

  void cancelAnimation();

  boolean isAnimating();

  boolean isActive();
}
