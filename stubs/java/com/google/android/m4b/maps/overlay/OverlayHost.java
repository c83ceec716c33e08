// Stand-in for the map engine's overlay that hosts draw items (overlay.OverlayHost): it lists what
// to draw, tags its renderables and reports its render groups.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.feature.FeatureId;
import com.google.android.m4b.maps.mapdata.RenderGroup;
import com.google.android.m4b.maps.mapdata.TileRegion;
import com.google.android.m4b.maps.scene.TileKey;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface OverlayHost {
  boolean fillOverlays(List<DrawItem> items);

  int assignRenderables(TileRegion region, RenderBin bin, Set<FeatureId> selectedFeatures);

  void collectGroups(Set<TileKey> tileKeys, Map<TileKey, RenderGroup> groups);
}
