// Stand-in for the map engine's indoor level (bm.q): its floor number.
package com.google.android.m4b.maps.bm;

public abstract class q {
  public abstract int f();
}
