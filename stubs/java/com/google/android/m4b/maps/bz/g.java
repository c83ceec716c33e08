// Stand-in for the map engine's texture coordinate buffer (bz.g): keeps u, v pairs; handing it to
// GL is the engine's work and is not rebuilt.
package com.google.android.m4b.maps.bz;

public class g {
  private final float[] coordinates;
  private int size;

  public g(int values) {
    coordinates = new float[values];
  }

  public void a(float u, float v) {
    coordinates[size++] = u;
    coordinates[size++] = v;
  }

  /** Sets the buffer as the texture coordinates to draw. */
  public void d(com.google.android.m4b.maps.by.d rc) {
  }
}
