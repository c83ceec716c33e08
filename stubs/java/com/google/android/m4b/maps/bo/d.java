// Stand-in for the map engine's store of indoor indexes (bo.d): this stand-in has no indoor data,
// so there is no store.
package com.google.android.m4b.maps.bo;

import com.google.android.m4b.maps.bm.p;

public abstract class d {
  public static d a() {
    return null;
  }

  public abstract p a(com.google.android.m4b.maps.av.a.c key);
}
