// Stand-in for the map engine's tile renderer contract (ca.q), which ca.t implements.
package com.google.android.m4b.maps.ca;

import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.overlay.ae;

import java.util.Collection;

public interface q {
  void a(boolean hidden);

  boolean a();

  boolean a(ae visitor);

  void a(com.google.android.m4b.maps.cc.b style);

  int a(com.google.android.m4b.maps.bx.b frame, com.google.android.m4b.maps.bv.i mode);

  void b(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b frame,
      com.google.android.m4b.maps.bv.j request);

  void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b frame,
      com.google.android.m4b.maps.bv.j request);

  ba b();

  void b(com.google.android.m4b.maps.by.d rc);

  void c(com.google.android.m4b.maps.by.d rc);

  boolean a(com.google.android.m4b.maps.aw.b clock);

  boolean b(com.google.android.m4b.maps.aw.b clock);

  boolean c();

  void d();

  void a(long millis);

  void a(int flags, Collection<String> names);

  void a(Collection<String> names);

  int e();

  int f();

  int g();
}
