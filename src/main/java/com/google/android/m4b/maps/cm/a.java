/*
 * Fills the public ap.b a and three private objects at class load. a links to b_3, c and d, which
 * are populated by the statements after it. Those objects in turn point at co.b.a and co.g.a.
 */
package com.google.android.m4b.maps.cm;

import com.google.android.m4b.maps.co.g;

public final class a {
  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b b_3 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();

  static {
    a.a(539, 2, b_3).a(539, 3, c).a(1051, 4, d);
    b_3.a(1051, 4, com.google.android.m4b.maps.co.b.a);
    c.a(1060, 1, null).a(533, 2, null);
    d.a(548, 1, null).a(539, 2, g.a).a(542, 3, null);
  }
}
