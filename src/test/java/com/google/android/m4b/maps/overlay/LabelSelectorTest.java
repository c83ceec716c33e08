/*
 * Checks how LabelSelector picks among labels near a screen point, and how a Candidate builds its
 * cost. The first two tests draw a real LabelLayer once so that it holds labels. They then call
 * select at (100, 100), the centre of the 200 x 200 view, which is where cursorPoint lies. The
 * third test gives a Candidate stubs whose hit cost and penalty are fixed, so the cost sum can be
 * checked apart from any layout.
 */
package com.google.android.m4b.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.indoor.LevelInfo;
import com.google.android.m4b.maps.layer.TileBuffer;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.scene.LabelSet;
import com.google.android.m4b.maps.texture.RenderContext;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LabelSelectorTest {
  // Zoom 10: 4096 world units per pixel; the 200x200 view is centred on (0, 0).
  private final Camera camera = new Camera(new GeoPoint(0, 0), 10, 0, 0, 200, 200, 1);
  /**
   * The same place as screen pixel (100, 100), the view centre, so the screen point and the world
   * point passed to select agree.
   */
  private final GeoPoint cursorPoint = new GeoPoint(0, 0);

  private static GeoPoint pixelsEast(int pixels) {
    // Turns a screen distance into world units at this zoom: 5 pixels gives 20480 units east of
    // the centre, and 31 pixels gives 126976.
    return new GeoPoint(pixels * 4096, 0);
  }

  /** A label layer that has drawn the given labels once, so it can offer them. */
  private LabelLayer drawnLayer(TileBuffer... labels) {
    LabelLayer layer = new LabelLayer(0, null);
    layer.setLabelSet(new LabelSet(Arrays.asList(labels)));
    layer.draw(new RenderContext(new GlLog().gl), camera, new RenderPass(0, RenderMode.NORMAL, null));
    return layer;
  }

  @Test
  public void picksTheNearestLabelThenTakesTurnsAtTheSamePoint() {
    // The nearer label has text to show; the farther one has none, so picking it selects nothing.
    LabelLayer layer = drawnLayer(new TileBuffer(pixelsEast(10), null, false),
        new TileBuffer(pixelsEast(5), "near", false));
    List<Label> labels = Collections.<Label>singletonList(layer);
    LabelSelector selector = new LabelSelector();

    // Three calls at one point: first the nearest label, 'near' at 5 pixels, then the farther one,
    // then the nearest again. Repeated picks at one place therefore cycle through the candidates.
    assertTrue(selector.select(100, 100, cursorPoint, camera, labels));
    assertFalse(selector.select(100, 100, cursorPoint, camera, labels));
    assertTrue(selector.select(100, 100, cursorPoint, camera, labels));
  }

  @Test
  public void labelsBeyondThirtyScaledPixelsAreNotCandidates() {
    // 31 pixels is one past the 30-pixel reach at density 1, so the layer offers nothing and
    // select returns false.
    LabelLayer layer = drawnLayer(new TileBuffer(pixelsEast(31), "far", false));

    assertFalse(new LabelSelector().select(100, 100, cursorPoint, camera,
        Collections.<Label>singletonList(layer)));
  }

  @Test
  public void candidateCostAddsThePenaltyAndKeepsANoHitAsNoHit() {
    // Density 2 doubles the pixel scale in which the penalty is measured.
    Camera dense = new Camera(new GeoPoint(0, 0), 10, 0, 0, 200, 200, 2);
    Candidate candidate = new Candidate(new Target(25), new PenalizedLabel(3), 0);
    // The Target ignores the point, so the 0, 0 arguments only fill the call. The cost is the hit
    // cost 25 plus the penalty 3 times 100, which is 325.
    candidate.updateCost(0, 0, cursorPoint, dense);
    // (2 * 5)^2 = 100 per penalty unit.
    assertEquals(25 + 300, candidate.getCost());

    // A hit cost of Integer.MAX_VALUE marks a miss. Adding the penalty must leave it at MAX_VALUE
    // rather than turning it into a finite or wrapped-around cost.
    Candidate missed = new Candidate(new Target(Integer.MAX_VALUE), new PenalizedLabel(3), 0);
    missed.updateCost(0, 0, cursorPoint, dense);
    assertEquals(Integer.MAX_VALUE, missed.getCost());
  }

  /**
   * A Label stub whose only data is its penalty; it adds no candidates and reports every target as
   * visible.
   */
  private static final class PenalizedLabel implements Label {
    private final int penalty;

    PenalizedLabel(int penalty) {
      this.penalty = penalty;
    }

    @Override
    public void addCandidates(List<Candidate> candidates, float x, float y, GeoPoint point,
        Camera camera, int maxDistance2) {
    }

    @Override
    public int getPenalty() {
      return penalty;
    }

    @Override
    public boolean isVisible(BubbleTarget target) {
      return true;
    }
  }

  /**
   * A BubbleTarget stub whose hit cost is fixed, whatever the point or camera. Its other members
   * return null, true, or do nothing.
   */
  private static final class Target implements BubbleTarget {
    private final int cost;

    Target(int cost) {
      this.cost = cost;
    }

    @Override
    public int hitCost(float x, float y, Camera camera) {
      return cost;
    }

    @Override
    public GeoPoint getAnchor() {
      return null;
    }

    @Override
    public LevelInfo getLevel() {
      return null;
    }

    @Override
    public Object getContent() {
      return null;
    }

    @Override
    public boolean isVisible(Camera camera) {
      return true;
    }

    @Override
    public void activate() {
    }

    @Override
    public void deactivate() {
    }
  }
}
