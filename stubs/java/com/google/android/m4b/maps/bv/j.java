// Stand-in for the map engine's draw request (bv.j): a render mode and a pass id.
package com.google.android.m4b.maps.bv;

public class j {
  private final i mode;
  private final int pass;

  public j(i mode, int pass) {
    this.mode = mode;
    this.pass = pass;
  }

  public i a() {
    return mode;
  }

  public int b() {
    return pass;
  }
}
