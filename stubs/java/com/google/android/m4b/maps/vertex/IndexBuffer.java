// Stand-in for the map engine's GL index buffer (vertex.IndexBuffer): holds no indices; drawing
// issues the GL draw call of its size.
package com.google.android.m4b.maps.vertex;

import com.google.android.m4b.maps.texture.RenderContext;

public class IndexBuffer {
  private final int count;

  public IndexBuffer(int count) {
    this.count = count;
  }

  public void draw(RenderContext rc, int mode) {
    rc.gl.glDrawArrays(mode, 0, count);
  }
}
