/*
 * Sets up the public ap.b a_4 and three private objects during class initialization. a_4 links to
 * c, b and d before they are filled, and also to objects from the co and registries packages. The
 * later statements complete the private objects, and b links on to am.a.a_4.
 */
package com.google.android.m4b.maps.cm;

import com.google.android.m4b.maps.registries.g;
import com.google.android.m4b.maps.co.f;
import com.google.android.m4b.maps.co.l;

public final class b {
  public static final com.google.android.m4b.maps.ap.b a_4 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();

  static {
    // Here the simple name g refers to the imported registries.g, so the co package's g class must
    // be written out in full as co.g.b.
    a_4.a(548, 1, null).a(548, 5, null).a(548, 12, null).a(536, 10, null).a(536, 11, null)
        .a(539, 8, com.google.android.m4b.maps.co.g.b).a(539, 6, g.a).a(539, 13, f.a_4).a(539, 2, c)
        .a(1051, 3, b).a(539, 4, l.a).a(548, 17, null).a(548, 18, null).a(539, 19, d)
        .a(542, 20, Long.valueOf(1L));
    b.a(539, 1, com.google.android.m4b.maps.am.a.a_4).a(548, 3, null).a(530, 2, null).a(533, 4, null);
    c.a(548, 1, null).a(548, 2, null).a(548, 3, null).a(530, 4, null).a(530, 5, null);
    d.a(536, 1, null).a(548, 2, null).a(1060, 3, null);
  }
}
