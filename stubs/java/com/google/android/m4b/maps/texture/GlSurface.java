// Stand-in for the map engine's GL texture (texture.GlSurface): made for one GL context; uploads
// and binds nothing.
package com.google.android.m4b.maps.texture;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class GlSurface {
  private final GL10 gl;

  public GlSurface(RenderContext rc) {
    gl = rc.gl;
  }

  public GL10 getGl() {
    return gl;
  }

  /** The smallest power of two times {@code minSize} that holds {@code size}. */
  public static int roundUpSize(int size, int minSize) {
    int rounded = minSize;
    while (rounded < size) {
      rounded <<= 1;
    }
    return rounded;
  }

  public void setFlipped(boolean flipped) {
  }

  public void setPalette(Bitmap palette) {
  }

  public void setBitmap(Bitmap bitmap) {
  }

  public void attach() {
  }

  public void bind(GL10 gl) {
  }

  public void release() {
  }

  public void destroy() {
  }
}
