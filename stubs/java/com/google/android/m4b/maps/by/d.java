// Stand-in for the map engine's render context (by.d): the GL interface of the frame being drawn;
// the engine's extra draw settings are off.
package com.google.android.m4b.maps.by;

import javax.microedition.khronos.opengles.GL10;

public class d {
  public final GL10 gl;

  public d(GL10 gl) {
    this.gl = gl;
  }

  public GL10 x() {
    return gl;
  }

  public boolean F() {
    return false;
  }

  public int G() {
    return 0;
  }

  public boolean H() {
    return false;
  }

  public void n() {
  }

  /** Sets up drawing of textured triangles. */
  public void p() {
  }

  public void o() {
  }
}
