// Stand-in for the map engine's mask over indoor levels (overlay.FeatureMask): which levels it
// covers, and the GL state set around their drawing.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.feature.FeatureId;
import com.google.android.m4b.maps.mapdata.MapPoint;
import com.google.android.m4b.maps.texture.RenderContext;

import java.util.Set;

public interface FeatureMask extends Comparable {
  Set<? extends FeatureId> getFeatures();

  void begin(RenderContext rc, Camera camera, RenderPass pass, MapPoint pixel);

  void end(RenderContext rc, RenderPass pass);
}
