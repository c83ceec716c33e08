// Stand-in for the map engine's feature layer of a tile (model.FeatureLayer): its lines, and the
// index of its areas (null if none).
package com.google.android.m4b.maps.model;

import com.google.android.m4b.maps.index.FeatureIndex;

import java.util.List;

public class FeatureLayer {
  private final List<FeatureLine> lines;
  private final FeatureIndex index;

  public FeatureLayer(List<FeatureLine> lines, FeatureIndex index) {
    this.lines = lines;
    this.index = index;
  }

  public List<FeatureLine> getLines() {
    return lines;
  }

  public FeatureIndex getIndex() {
    return index;
  }
}
