// Stand-in for the map engine's feature ids (feature.FeatureId), among them the ids of building
// levels with their floor number.
package com.google.android.m4b.maps.feature;

public class FeatureId {
  public static class LevelId extends FeatureId {
    private final int number;

    public LevelId(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }
  }
}
