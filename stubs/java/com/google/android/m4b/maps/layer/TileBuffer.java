// Stand-in for the map engine's label of a tile (layer.TileBuffer): a text at a world point; its hit
// test is the squared screen distance from the point, and it draws nothing.
package com.google.android.m4b.maps.layer;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.indoor.LevelInfo;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.overlay.PickableLabel;
import com.google.android.m4b.maps.overlay.RenderPass;
import com.google.android.m4b.maps.texture.RenderContext;

public class TileBuffer implements PickableLabel {
  private final GeoPoint anchor;
  private final String text;
  private final boolean important;

  public TileBuffer(GeoPoint anchor, String text, boolean important) {
    this.anchor = anchor;
    this.text = text;
    this.important = important;
  }

  public boolean isImportant() {
    return important;
  }

  public void draw(RenderContext rc, Camera camera, RenderPass pass) {
  }

  @Override
  public int hitTest(float x, float y, Camera camera) {
    int[] screen = camera.toScreen(anchor);
    float dx = screen[0] - x;
    float dy = screen[1] - y;
    return (int) (dx * dx + dy * dy);
  }

  @Override
  public GeoPoint getAnchor() {
    return anchor;
  }

  @Override
  public LevelInfo getLevel() {
    return null;
  }

  @Override
  public Object getContent() {
    return text;
  }

  @Override
  public boolean isVisible(Camera camera) {
    return camera.getViewport().contains(anchor);
  }

  @Override
  public void activate() {
  }

  @Override
  public void deactivate() {
  }
}
