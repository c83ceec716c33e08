// Stand-in for the vector tile renderer's area group (ca.d): GL drawing is the engine's work and is
// not rebuilt, so it holds and draws nothing.
package com.google.android.m4b.maps.ca;

import java.util.Collection;
import java.util.Collections;

public class d {
  public void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bx.b frame,
      com.google.android.m4b.maps.bv.j request) {
  }

  public void b(com.google.android.m4b.maps.by.d rc) {
  }

  public void c(com.google.android.m4b.maps.by.d rc) {
  }

  /** Names of the drawn features. */
  public Collection<String> d() {
    return Collections.emptyList();
  }

  /** Vertices held. */
  public int a() {
    return 0;
  }

  /** Bytes held. */
  public int b() {
    return 0;
  }
}
