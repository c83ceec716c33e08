// Stand-in for the map engine's tile of pickable features (render.FeatureTile): a renderable with
// its feature layers.
package com.google.android.m4b.maps.render;

import com.google.android.m4b.maps.layer.Renderable;
import com.google.android.m4b.maps.mapdata.MapTile;
import com.google.android.m4b.maps.model.FeatureLayer;

import java.util.List;

public class FeatureTile extends Renderable {
  private final List<FeatureLayer> featureLayers;

  public FeatureTile(MapTile tile, List<FeatureLayer> featureLayers) {
    super(tile);
    this.featureLayers = featureLayers;
  }

  public List<FeatureLayer> getFeatureLayers() {
    return featureLayers;
  }
}
