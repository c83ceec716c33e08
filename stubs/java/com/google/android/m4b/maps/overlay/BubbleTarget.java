// Stand-in for the map engine's bubble target (overlay.BubbleTarget): something on the map that a
// bubble can point at and a tap can pick.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.indoor.LevelInfo;
import com.google.android.m4b.maps.model.GeoPoint;

public interface BubbleTarget {
  GeoPoint getAnchor();

  /** The indoor level the target is on, or null. */
  LevelInfo getLevel();

  Object getContent();

  boolean isVisible(Camera camera);

  /** Cost of picking this target at a screen position; lower is nearer. */
  int hitCost(float x, float y, Camera camera);

  void activate();

  void deactivate();
}
