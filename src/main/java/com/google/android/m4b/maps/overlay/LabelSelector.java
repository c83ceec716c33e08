package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.model.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the candidate labels near a cursor position and picks the one with
 * the lowest cost. Repeated selections at the same position alternate between
 * the candidates that were not selected yet.
 */
public final class LabelSelector {

  /**
   * Rebuilt only when the cursor moves farther than the radius or the selector is stale. Otherwise
   * the same candidates are kept so that repeated selections can cycle through them.
   */
  private final List<Candidate> candidates = new ArrayList<Candidate>();
  /**
   * Index into candidates of the last pick, or -1 for none. It is reset by every select call.
   */
  private int selectedIndex = -1;
  private float[] lastPosition;
  private boolean stale = true;

  public void setStale(boolean stale) {
    this.stale = stale;
  }

  public boolean select(float x, float y, GeoPoint cursorPoint,
                        Camera camera,
                        List<Label> labels) {
    // The radius is 30 pixels scaled by the display scale. At scale 2 that is 60 px, compared
    // squared as 3600.
    final int radius = (int) (camera.getDisplayScale() * 30.0f);
    final int maxDistance2 = radius * radius;

    // Keep the previous candidates while the cursor stays within the radius.
    if (stale || lastPosition == null ||
        (int) ((lastPosition[0] - x) * (lastPosition[0] - x) +
              (lastPosition[1] - y) * (lastPosition[1] - y))
            > maxDistance2) {
      // Cleared first so that a later reuse check does not keep a half-built list.
      stale = false;
      candidates.clear();
      if (lastPosition == null) {
        lastPosition = new float[2];
      }
      // The rebuild position is stored, not every cursor position, so small moves stay measured
      // from the same point.
      lastPosition[0] = x;
      lastPosition[1] = y;
      final int maxDist = (int) (30.0f * camera.getDisplayScale());
      final int maxDist2 = maxDist * maxDist;
      for (Label label : labels) {
        label.addCandidates(candidates, x, y, cursorPoint, camera, maxDist2);
      }
    } else {
      // Update costs with new info
      for (Candidate candidate : candidates) {
        // Costs are recomputed for the new cursor position. Selected flags are kept, so
        // alternation goes on.
        candidate.updateCost(x, y, cursorPoint, camera);
      }
    }
    selectedIndex = pickBest();
    final Candidate c = (selectedIndex != -1)
        ? candidates.get(selectedIndex) : null;
    if (c != null) {
      // Marking the pick makes the next call skip it until every candidate has had a turn.
      c.setSelected(true);
    }
    // False both when nothing was found and when the best candidate's label is not visible for its
    // target.
    return (c != null && c.isVisible()) ? true : false;
  }

  /**
   * Returns the index of the cheapest candidate not yet selected, or -1 when the list is empty.
   * Ties go to the lowest index. A single candidate is always returned, even if it was already
   * selected.
   */
  private int pickBest() {
    int bestIndex = -1;
    for (;;) {
      if (candidates.size() == 0) {
        bestIndex = -1;
        break;
      } else if (candidates.size() == 1) {
        bestIndex = 0;
        break;
      }
      int cost = Integer.MAX_VALUE;
      bestIndex = -1;
      for (int i = 0; i < candidates.size(); i++) {
        Candidate c = candidates.get(i);
        if (c.isSelected()) {
          continue;
        }
        if (c.getCost() < cost) {
          cost = c.getCost();
          bestIndex = i;
        }
      }
      if (bestIndex != -1) {
        break;
      }
      // Every candidate was selected before: start over.
      for (Candidate c : candidates) {
        c.setSelected(false);
      }
      // Keep the previous selection out of the next round.
      if (selectedIndex != -1) {
        // selectedIndex still holds the previous call's pick here, because select assigns it only
        // after this method returns.
        candidates.get(selectedIndex).setSelected(true);
      }
    }
    return bestIndex;
  }
}
