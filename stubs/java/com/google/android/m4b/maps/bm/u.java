// Stand-in for the map engine's line feature (bm.u).
package com.google.android.m4b.maps.bm;

public abstract class u extends k {
  public abstract int c();
}
