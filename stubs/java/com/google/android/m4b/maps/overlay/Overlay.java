// Stand-in for the map engine's overlay base (overlay.Overlay): one drawable layer of the map; its
// input, lifecycle and animation hooks do nothing until a subclass overrides them.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.camera.PrefetchLimit;
import com.google.android.m4b.maps.indoor.LevelFeature;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.texture.RenderContext;

import java.util.Collections;
import java.util.List;

public abstract class Overlay {
  /** Where an overlay is drawn in the stack of layers. */
  public enum Layer {
    UNUSED, NIGHT_DIMMER, LABELS, IMPORTANT_LABELS
  }

  public enum Type {
    BUBBLE
  }

  public Layer getLayerType() {
    return Layer.UNUSED;
  }

  public Type getType() {
    return null;
  }

  public boolean prepare(Camera camera, RenderContext rc) {
    return true;
  }

  public abstract void draw(RenderContext rc, Camera camera, RenderPass pass);

  public void cleanUp(RenderContext rc) {
  }

  public boolean onBeforeDraw(Camera camera, RenderContext rc) {
    return true;
  }

  public void onSurfaceCreated(RenderContext rc, RenderScheduler scheduler) {
  }

  public void onSurfaceLost(RenderContext rc) {
  }

  public boolean onTap(float x, float y, GeoPoint point, Camera camera) {
    return false;
  }

  public boolean onDoubleTap(float x, float y, Camera camera) {
    return false;
  }

  public boolean onLongPress(float x, float y, GeoPoint point, Camera camera) {
    return false;
  }

  public boolean onDown(float x, float y, Camera camera) {
    return false;
  }

  public void hide() {
  }

  /** Tells the overlay's focus listeners; true if one took the event. */
  protected boolean notifyFocused() {
    return false;
  }

  /** Advances running animations; 0 when no frame needs to follow. */
  public int advanceAnimations(Camera camera) {
    return 0;
  }

  public OverlayHost asOverlayHost() {
    return null;
  }

  public PrefetchLimit getPrefetchLimit() {
    return null;
  }

  protected DrawItem createDrawItem(DrawItem.Kind kind) {
    return new DrawItem(this, kind, Collections.<LevelFeature>emptyList(),
        Collections.<FeatureMask>emptyList());
  }

  protected DrawItem createDrawItem(DrawItem.Kind kind, LevelFeature feature) {
    return new DrawItem(this, kind, Collections.singletonList(feature),
        Collections.<FeatureMask>emptyList());
  }

  protected DrawItem createDrawItem(DrawItem.Kind kind, FeatureMask mask) {
    return new DrawItem(this, kind, Collections.<LevelFeature>emptyList(),
        Collections.singletonList(mask));
  }

  protected DrawItem createDrawItem(DrawItem.Kind kind, List<LevelFeature> features,
      List<FeatureMask> masks) {
    return new DrawItem(this, kind, features, masks);
  }
}
