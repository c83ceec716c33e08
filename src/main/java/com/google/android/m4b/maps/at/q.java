/*
 * Builds fifteen descriptors at class load with no links outside this class. The public roots lead
 * to the rest: a reaches h and k, b reaches h, k and l, and c reaches m and l through n, while
 * nothing in this file links o.
 */
package com.google.android.m4b.maps.at;

/**
 * Message type descriptors, linked to each other when the class loads.
 */
public final class q {

  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b e = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b f = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b g = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b h = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b i = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b j = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b k = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b l = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b m = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b n = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b o = new com.google.android.m4b.maps.ap.b();

  static {
    // a passes h four times under 1051, at numbers 1 to 4, so one descriptor serves several
    // numbers.
    a.a(1051, 1, h)
    .a(1051, 2, h)
    .a(1051, 3, h)
    .a(1051, 4, h)
    .a(548, 5, null)
    .a(539, 6, i);

    b.a(1051, 1, d)
    .a(1051, 2, e)
    .a(1051, 3, f)
    .a(1051, 4, g)
    .a(548, 5, null)
    .a(539, 6, j);

    // d, e and f make identical calls, each linking h under both 539 and 1051; g links h once.
    d.a(539, 1, h)
    .a(1051, 2, h);

    e.a(539, 1, h)
    .a(1051, 2, h);

    f.a(539, 1, h)
    .a(1051, 2, h);

    g.a(539, 1, h)
    .a(530, 2, null)
    .a(530, 3, null)
    .a(536, 4, null);

    // h itself links nothing, and its numbers start at 2.
    h.a(531, 2, null)
    .a(531, 3, null)
    .a(531, 4, null)
    .a(533, 5, null);

    i.a(1043, 1, null)
    .a(1051, 2, k);

    j.a(1043, 2, null)
    .a(1051, 3, k)
    .a(1059, 4, null)
    .a(1059, 5, null)
    .a(539, 6, l);

    k.a(533, 1, null)
    .a(531, 2, null)
    .a(533, 3, null);

    // l has 28 calls: number 1 with a Long 0, then numbers 50 to 76 with null; no number from 2 to
    // 49 is passed.
    l.a(533, 1, Long.valueOf(0))
    .a(533, 50, null)
    .a(533, 51, null)
    .a(533, 52, null)
    .a(533, 53, null)
    .a(533, 54, null)
    .a(533, 55, null)
    .a(533, 56, null)
    .a(530, 57, null)
    .a(530, 58, null)
    .a(530, 59, null)
    .a(533, 60, null)
    .a(533, 61, null)
    .a(533, 62, null)
    .a(536, 63, null)
    .a(533, 64, null)
    .a(530, 65, null)
    .a(533, 66, null)
    .a(533, 67, null)
    .a(530, 68, null)
    .a(530, 69, null)
    .a(530, 70, null)
    .a(533, 71, null)
    .a(533, 72, null)
    .a(533, 73, null)
    .a(533, 74, null)
    .a(533, 75, null)
    .a(530, 76, null);

    m.a(533, 1, Long.valueOf(0))
    .a(533, 2, Long.valueOf(0));

    c.a(539, 1, n);

    // n links m and l, so l is reachable from both b (through j) and c (through n).
    n.a(539, 1, m)
    .a(539, 2, l);

    // o is set up here, but no descriptor in this file links it.
    o.a(533, 1, null);
  }
}
