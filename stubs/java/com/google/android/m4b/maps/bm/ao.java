// Stand-in for the map engine's point feature (bm.ao).
package com.google.android.m4b.maps.bm;

public abstract class ao extends k {
  public abstract int c();
}
