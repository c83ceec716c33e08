// Stand-in for the map engine's pickable label (overlay.PickableLabel): a bubble target whose hit
// cost is its hit test.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;

public interface PickableLabel extends BubbleTarget {
  int hitTest(float x, float y, Camera camera);

  @Override
  default int hitCost(float x, float y, Camera camera) {
    return hitTest(x, y, camera);
  }
}
