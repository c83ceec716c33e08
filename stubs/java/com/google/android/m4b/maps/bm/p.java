// Stand-in for the map engine's indoor index (bm.p): the level of a key.
package com.google.android.m4b.maps.bm;

public abstract class p {
  public abstract q a(com.google.android.m4b.maps.av.a.c key);
}
