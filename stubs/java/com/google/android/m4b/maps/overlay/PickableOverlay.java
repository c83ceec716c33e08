// Stand-in for the map engine's overlay of pickable labels (overlay.PickableOverlay): a Label whose
// candidates are the labels it collects, shown through its bubble overlay.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.mapdata.MapPoint;
import com.google.android.m4b.maps.model.GeoPoint;

import java.util.List;

public abstract class PickableOverlay extends Overlay implements Label {
  protected final BubbleOverlay bubble;

  protected PickableOverlay(BubbleOverlay bubble) {
    this.bubble = bubble;
  }

  public abstract void collectLabels(List<Candidate> candidates, float x, float y, MapPoint point,
      Camera camera, int maxDistance2);

  @Override
  public void addCandidates(List<Candidate> candidates, float x, float y, GeoPoint point,
      Camera camera, int maxDistance2) {
    collectLabels(candidates, x, y, point, camera, maxDistance2);
  }

  @Override
  public int getPenalty() {
    return 0;
  }

  /** A label shows in the bubble only with content. */
  @Override
  public boolean isVisible(BubbleTarget target) {
    return target.getContent() != null;
  }
}
