/*
 * Sets up nine descriptors when the class loads, with public a as the root: a links b, h and i,
 * and b links c through g. Descriptors from r and j are also linked, so loading this class
 * initializes those classes too.
 */
package com.google.android.m4b.maps.at;

/**
 * Message type descriptors, linked to each other when the class loads.
 */
public final class n {

  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b e = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b f = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b g = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b h = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b i = new com.google.android.m4b.maps.ap.b();

  static {
    // a links h twice, under 1051 at number 6 and under 539 at number 7, and its numbers jump from
    // 1 to 5.
    a.a(542, 1, null)
    .a(539, 5, b)
    .a(1051, 6, h)
    .a(539, 7, h)
    .a(539, 8, i);

    b.a(542, 1, null)
    .a(548, 2, null)
    .a(548, 3, null)
    .a(539, 4, g)
    .a(539, 5, c)
    .a(539, 6, d)
    .a(539, 7, e)
    .a(539, 8, f);

    c.a(539, 1, r.a)
    .a(533, 2, null)
    .a(533, 3, null)
    .a(548, 4, null);

    d.a(539, 1, j.a);

    e.a(548, 1, null)
    .a(539, 2, j.a)
    .a(548, 3, null)
    .a(1060, 4, null)
    .a(548, 5, null)
    .a(548, 6, null);

    f.a(1060, 1, null);

    g.a(1060, 2, null)
    .a(536, 5, null);

    h.a(548, 1, null)
    .a(548, 2, null)
    .a(542, 3, null);

    // Both i and b link g, so g has two parents; i uses every number from 1 to 9.
    i.a(548, 1, null)
    .a(548, 2, null)
    .a(539, 3, g)
    .a(539, 4, r.a)
    .a(542, 5, null)
    .a(548, 6, null)
    .a(542, 7, null)
    .a(533, 8, null)
    .a(548, 9, null);
  }
}
