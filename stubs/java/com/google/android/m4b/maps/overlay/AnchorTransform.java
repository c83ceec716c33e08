// Stand-in for the map engine's anchor transform under its readable name: the same as overlay.an.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.mapdata.MapPoint;
import com.google.android.m4b.maps.texture.RenderContext;

public final class AnchorTransform {
  public static void apply(RenderContext rc, Camera camera, MapPoint anchor, float scale) {
    float[] transform = new float[4];
    an.a(rc, camera, anchor, scale, transform);
    an.a(rc.gl, transform);
  }
}
