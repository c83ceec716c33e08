/*
 * One possible pick of a label for a BubbleTarget. It holds a cost, where lower is better, and a
 * selected flag. The cost is given at construction and recomputed by updateCost from the owner's
 * hit cost plus the label's penalty.
 */
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.model.GeoPoint;

public final class Candidate {
  private final BubbleTarget candidateOwner;
  private final Label label;
  private int cost;
  private boolean selected;

  public Candidate(BubbleTarget candidateOwner, Label label, int cost) {
    this.candidateOwner = candidateOwner;
    this.label = label;
    this.cost = cost;
  }

  public void updateCost(float cursorX, float cursorY, GeoPoint cursorPoint,
                         Camera camera) {
    cost = candidateOwner.hitCost(cursorX, cursorY, camera);
    // A MAX_VALUE cost is left as it is rather than penalized. For example, display scale 2 gives
    // scale2 10, so each penalty unit adds 100, and a penalty of 3 adds 300.
    if (cost < Integer.MAX_VALUE && label.getPenalty() > 0) {
      // Each penalty unit adds the square of a scaled distance.
      final float costFactor = 5.0f;
      final float scale2 = camera.getDisplayScale() * costFactor;
      cost += (int) (scale2 * scale2) * label.getPenalty();
    }
  }

  public int getCost() {
    return cost;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isSelected() {
    return this.selected;
  }

  public boolean isVisible() {
    return label.isVisible(candidateOwner);
  }

}
