// Stand-in for the map engine's GL vertex buffer (vertex.VertexBuffer): holds and binds nothing.
package com.google.android.m4b.maps.vertex;

import com.google.android.m4b.maps.texture.RenderContext;

public class VertexBuffer {
  public VertexBuffer(int capacity) {
  }

  public void bind(RenderContext rc) {
  }
}
