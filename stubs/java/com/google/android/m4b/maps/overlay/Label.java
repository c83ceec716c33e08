// Stand-in for the map engine's label source (overlay.Label): offers candidates near a cursor to a
// LabelSelector.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.model.GeoPoint;

import java.util.List;

public interface Label {
  void addCandidates(List<Candidate> candidates, float x, float y, GeoPoint point, Camera camera,
      int maxDistance2);

  int getPenalty();

  boolean isVisible(BubbleTarget target);
}
