// Stand-in for the map engine's GL transform helpers (overlay.GlTransforms): the anchor transform,
// and a turn that stands a quad up towards the camera.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.texture.RenderContext;

import javax.microedition.khronos.opengles.GL10;

public final class GlTransforms {
  public static void translateToAnchor(RenderContext rc, Camera camera, GeoPoint anchor,
      float scale) {
    AnchorTransform.apply(rc, camera, anchor, scale);
  }

  public static void faceCamera(GL10 gl, Camera camera) {
    gl.glRotatef(camera.getRoll(), 0, 0, 1);
    gl.glRotatef(90 - camera.getTilt(), 1, 0, 0);
  }
}
