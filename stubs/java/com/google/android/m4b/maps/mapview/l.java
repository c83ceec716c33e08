// Stand-in for the map engine's shape overlay contract (mapview.l): a polyline, polygon or ground
// overlay that the shape layer (mapview.m) holds and draws.
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.bm.af;

public interface l {
  void b();

  void a(boolean visible);

  void b(int priority);

  /** Prepares for drawing with the camera of a frame. */
  void a(com.google.android.m4b.maps.bx.b camera, com.google.android.m4b.maps.by.d rc);

  void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b camera,
      com.google.android.m4b.maps.bv.j pass);

  /** Whether a tap at the screen point hits the shape. */
  boolean a(float x, float y, af world, com.google.android.m4b.maps.bx.b camera);

  void a(long frameTime);

  /** Whether everything the shape needs is loaded. */
  boolean c();

  String e();

  /** The z-index. */
  float f();

  void d();

  /** The drawing surface was lost. */
  void a(com.google.android.m4b.maps.by.d rc);
}
