// Stand-in for the map engine's GL colour helper (render.GlColor): sets an ARGB colour on GL.
package com.google.android.m4b.maps.render;

import javax.microedition.khronos.opengles.GL10;

public final class GlColor {
  public static void apply(GL10 gl, int argb) {
    gl.glColor4f(((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f,
        ((argb >> 24) & 0xff) / 255f);
  }
}
