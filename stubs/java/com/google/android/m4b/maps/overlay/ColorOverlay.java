// Stand-in for the map engine's full-view colour overlay (overlay.ColorOverlay): sets its colour on
// GL and draws the shared quad.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.render.GlColor;
import com.google.android.m4b.maps.texture.RenderContext;

import javax.microedition.khronos.opengles.GL10;

public class ColorOverlay extends Overlay {
  private final Overlay.Layer layer;
  private int color;

  public ColorOverlay(Overlay.Layer layer) {
    this.layer = layer;
  }

  @Override
  public Overlay.Layer getLayerType() {
    return layer;
  }

  public void setColor(int color) {
    this.color = color;
  }

  @Override
  public void draw(RenderContext rc, Camera camera, RenderPass pass) {
    GlColor.apply(rc.gl, color);
    rc.vertexBuffer.bind(rc);
    rc.gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
  }
}
