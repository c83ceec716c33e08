// Stand-in for the map engine's vector tile data with keys to hand on (bm.ad).
package com.google.android.m4b.maps.bm;

import com.google.android.m4b.maps.av.a;

import java.util.Set;

public abstract class ad extends bo {
  public abstract Set<a> l();
}
