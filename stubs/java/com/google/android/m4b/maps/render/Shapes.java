// Stand-in for the map engine's shape builder (render.Shapes): the GL geometry is not built.
package com.google.android.m4b.maps.render;

import com.google.android.m4b.maps.vertex.IndexBuffer;
import com.google.android.m4b.maps.vertex.VertexBuffer;

public final class Shapes {
  public static void buildCircle(VertexBuffer vertices, IndexBuffer indices) {
  }

  public static void buildDisc(VertexBuffer vertices, IndexBuffer indices) {
  }
}
