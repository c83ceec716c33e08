// Stand-in for the map engine's indoor tile attribute (bm.r): the key of its level.
package com.google.android.m4b.maps.bm;

public abstract class r extends bd {
  public abstract com.google.android.m4b.maps.av.a.c b();
}
