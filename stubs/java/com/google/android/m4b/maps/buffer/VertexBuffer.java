// Stand-in for the map engine's vertex buffer under its other name: the same as vertex.VertexBuffer.
package com.google.android.m4b.maps.buffer;

public class VertexBuffer extends com.google.android.m4b.maps.vertex.VertexBuffer {
  public VertexBuffer(int capacity) {
    super(capacity);
  }
}
