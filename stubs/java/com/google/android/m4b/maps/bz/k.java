// Stand-in for the map engine's vertex buffer (bz.k): keeps x, y, z per vertex; handing it to GL
// is the engine's work and is not rebuilt.
package com.google.android.m4b.maps.bz;

public class k {
  private final float[] coordinates;
  private int size;

  public k(int vertices) {
    coordinates = new float[vertices * 3];
  }

  public void a(float x, float y, float z) {
    coordinates[size++] = x;
    coordinates[size++] = y;
    coordinates[size++] = z;
  }

  /** Sets the buffer as the vertices to draw. */
  public void d(com.google.android.m4b.maps.by.d rc) {
  }
}
