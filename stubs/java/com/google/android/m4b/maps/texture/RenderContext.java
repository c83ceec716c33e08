// Stand-in for the map engine's render context under its readable name (texture.RenderContext):
// by.d with the shared quad buffers; its GL state helpers change nothing.
package com.google.android.m4b.maps.texture;

import com.google.android.m4b.maps.buffer.BufferFactory;
import com.google.android.m4b.maps.buffer.PixelBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;
import com.google.android.m4b.maps.by.d;

import javax.microedition.khronos.opengles.GL10;

public class RenderContext extends d {
  public final VertexBuffer vertexBuffer = new VertexBuffer(4);
  public final PixelBuffer pixelBuffer = BufferFactory.create(4, 1);

  public RenderContext(GL10 gl) {
    super(gl);
  }

  public GL10 getGl() {
    return gl;
  }

  public GL10 getGL() {
    return gl;
  }

  public void beginTexturedDraw() {
  }

  public void enableTextures() {
  }

  public void pushState() {
  }

  public void popState() {
  }

  public void pushStencil() {
  }

  public void popStencil() {
  }
}
