// Stand-in for the map engine's level of a building (mapdata.Level).
package com.google.android.m4b.maps.mapdata;

import com.google.android.m4b.maps.base.Function;
import com.google.android.m4b.maps.feature.FeatureId;

public class Level {
  public static final class Functions {
    public static final Function<Level, FeatureId.LevelId> TO_ID =
        new Function<Level, FeatureId.LevelId>() {
          @Override
          public FeatureId.LevelId apply(Level level) {
            return level.id;
          }
        };
  }

  private final FeatureId.LevelId id;

  public Level(FeatureId.LevelId id) {
    this.id = id;
  }
}
