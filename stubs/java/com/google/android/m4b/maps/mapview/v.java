// Stand-in for the map SDK's map view contract under its obfuscated name (mapview.v):
// MapViewDelegate is its readable name, and the view base bv.v carries the members that the
// marker and overlay helpers call on it.
package com.google.android.m4b.maps.mapview;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.m4b.maps.layer.m;
import com.google.android.m4b.maps.overlay.af;
import com.google.android.m4b.maps.overlay.q;
import com.google.android.m4b.maps.streetview.ah;
import com.google.android.m4b.maps.streetview.bf;
import com.google.android.m4b.maps.streetview.bh;
import com.google.android.m4b.maps.streetview.bj;
import com.google.android.m4b.maps.streetview.bu;

public interface v {
  /** Destroys the view. */
  void a();

  /** The map's contents changed: it is not ready until drawn again. */
  void b();

  void a(com.google.android.m4b.maps.x.r clickListener);

  void a(com.google.android.m4b.maps.x.t longClickListener);

  void a(a gestureCallback);

  com.google.android.m4b.maps.bv.o c();

  View d();

  com.google.android.m4b.maps.ce.l e();

  bf.a f();

  bj g();

  bh.a h();

  ah i();

  bu j();

  boolean a(boolean traffic);

  boolean b(boolean indoor);

  boolean c(boolean layer);

  void a(int mapType);

  void k();

  int getWidth();

  int getHeight();

  /** The layer of the given kind. */
  q a(com.google.android.m4b.maps.bv.r.a kind);

  /** Hides the info window shown. */
  void l();

  /** Shows the marker's info window with the given image. */
  void a(m marker, com.google.android.m4b.maps.bv.e infoWindow);

  void a(af readyListener);

  /** Draws the view's own overlays over a snapshot of the map. */
  Bitmap a(Bitmap snapshot);

  interface a {
    boolean f();
  }
}
