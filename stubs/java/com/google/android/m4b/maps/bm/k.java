// Stand-in for the map engine's tile feature (bm.k): its type code and the indices of its strings.
package com.google.android.m4b.maps.bm;

public abstract class k {
  public abstract int h();

  public abstract int[] l();
}
