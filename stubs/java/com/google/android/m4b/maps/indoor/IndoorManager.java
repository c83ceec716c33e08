// Stand-in for the map engine's indoor building manager (indoor.IndoorManager): this stand-in knows
// no indoor building, so it finds no building, level, plan, transition or feature, and has no
// changes to tell its listeners.
package com.google.android.m4b.maps.indoor;

import com.google.android.m4b.maps.feature.FeatureId;
import com.google.android.m4b.maps.feature.LevelRef;
import com.google.android.m4b.maps.mapdata.Building;
import com.google.android.m4b.maps.venue.LevelInfo;
import com.google.android.m4b.maps.venue.LevelPlan;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class IndoorManager {
  public interface Listener {
    void onBuildingChanged(IndoorManager manager);

    void onLevelPlan(LevelPlan plan);
  }

  private static final IndoorManager instance = new IndoorManager();
  private final IndoorDataSource dataSource = new IndoorDataSource();

  public static IndoorManager getInstance() {
    return instance;
  }

  public IndoorDataSource getDataSource() {
    return dataSource;
  }

  public void addListener(Listener listener) {
  }

  public void removeListener(Listener listener) {
  }

  public void setFocusedLevel(FeatureId.LevelId level) {
  }

  public void setVisibleLevels(Set<FeatureId.LevelId> levels) {
  }

  public LevelFeature getFeature(FeatureId.LevelId level) {
    return null;
  }

  public List<LevelFeature> getFeatures() {
    return Collections.emptyList();
  }

  public Building getActiveBuilding() {
    return null;
  }

  public LevelInfo getActiveLevel(Building building) {
    return null;
  }

  public LevelRef getCurrentLevel(Building building) {
    return null;
  }

  public LevelRef getTargetLevel(Building building) {
    return null;
  }

  public boolean hasTransition(LevelRef to, LevelRef from) {
    return false;
  }

  public void beginTransition(LevelRef to, LevelRef from) {
  }

  public void endTransition() {
  }

  public LevelFeature createFeature(FeatureId.LevelId level, boolean animated, boolean shaded,
      boolean outgoing) {
    return null;
  }

  public List<LevelPlan> getPlans() {
    return Collections.emptyList();
  }

  public LevelInfo getLevel(LevelPlan plan) {
    return null;
  }

  public List<LevelInfo> getDisplayedLevels() {
    return Collections.emptyList();
  }
}
