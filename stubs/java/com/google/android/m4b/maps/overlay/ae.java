// Stand-in for the map engine's visitor of a tile's feature entries (overlay.ae).
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.cc.d;

import java.util.Iterator;

public interface ae {
  void a(Iterator<d> features);
}
