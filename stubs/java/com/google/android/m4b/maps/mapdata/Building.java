// Stand-in for the map engine's indoor building (mapdata.Building): its levels.
package com.google.android.m4b.maps.mapdata;

import java.util.List;

public class Building {
  private final List<Level> levels;

  public Building(List<Level> levels) {
    this.levels = levels;
  }

  public List<Level> getLevels() {
    return levels;
  }
}
