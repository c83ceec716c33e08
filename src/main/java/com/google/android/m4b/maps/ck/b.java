/*
 * Builds four private ap.b objects and the public one, a, that links to them, all in the static
 * block. Each private object is filled before a, so a's links point at objects that already hold
 * their entries.
 */
package com.google.android.m4b.maps.ck;

public final class b {
  private static com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b e = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();

  static {
    b.a(292, 1, null).a(548, 2, null);
    c.a(533, 2, null).a(1045, 3, null).a(533, 4, null).a(533, 16, null);
    d.a(547, 1, null).a(533, 2, null).a(533, 3, null);
    e.a(279, 1, null).a(279, 2, null).a(547, 3, null).a(547, 4, null).a(1045, 5, null).a(1045, 6, null);
    // Every other call in this class passes null as the third argument; only these four 1051 calls
    // pass an object.
    a.a(277, 1, null).a(1051, 2, c).a(1051, 3, d).a(1051, 4, e).a(1051, 5, b);
  }
}
