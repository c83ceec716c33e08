// Stand-in for the map engine's plan to show a level of a building (venue.LevelPlan).
package com.google.android.m4b.maps.venue;

import com.google.android.m4b.maps.mapdata.Building;

public class LevelPlan {
  private final Building target;

  public LevelPlan(Building target) {
    this.target = target;
  }

  public Building getTarget() {
    return target;
  }
}
