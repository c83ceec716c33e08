/*
 * Builds many b objects when the class loads, each filled by chained a(int, int, Object) calls.
 * The third argument is null or, where the first argument is 539, 1051 or 283, a non-null object
 * to nest. Inside this class, f sits in i, i in k, s in t, z in c, D and E in C, and public a_4 in
 * b_3, c and B. Reading fields of e, b, cu.a or cv.a runs those classes' static blocks first, so
 * their objects already have their entries when they are nested here.
 */
package com.google.android.m4b.maps.cw;

public final class a {
  private static com.google.android.m4b.maps.ap.b f = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b g = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b h = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b i = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b j = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b k = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b l = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b m = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b n = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b o = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b p = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b q = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b r = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b s = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b t = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b u = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b v = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b w = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b x = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b y = new com.google.android.m4b.maps.ap.b();

  /**
   * Public a_4 is nested by b_3, c and B below, and also by both objects in cw.c.
   */
  public static final com.google.android.m4b.maps.ap.b a_4 = new com.google.android.m4b.maps.ap.b();

  public static final com.google.android.m4b.maps.ap.b b_3 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b z = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b A = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b B = new com.google.android.m4b.maps.ap.b();

  private static com.google.android.m4b.maps.ap.b C = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b D = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b E = new com.google.android.m4b.maps.ap.b();

  public static final com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b e_3 = new com.google.android.m4b.maps.ap.b();

  static {
    f
        .a(542, 1, null)
        .a(548, 2, null)
        .a(548, 3, null);

    g
        .a(533, 1, null)
        .a(292, 2, null)
        .a(531, 3, null);

    h
        .a(533, 1, null)
        .a(531, 2, null);

    // f's three entries are added above, before i nests it; likewise i is filled before k nests
    // it, and s before t.
    i
        .a(292, 1, null)
        .a(539, 2, f)
        .a(531, 3, null);

    j
        .a(531, 1, null);

    k
        .a(548, 1, null)
        .a(548, 2, null)
        .a(539, 3, i)
        .a(531, 4, null);

    l
        .a(548, 1, null)
        .a(531, 2, null);

    m
        .a(292, 1, null)
        .a(292, 2, null)
        .a(292, 3, null)
        .a(548, 4, null)
        .a(548, 5, null)
        .a(548, 6, null);

    n
        .a(292, 1, null);

    o
        .a(292, 1, null);

    r
        .a(292, 1, null);

    s
        .a(292, 1, null)
        .a(536, 2, null);

    // t's entries run from 1 to 9, and the last one nests s, which is filled just above.
    t
        .a(536, 1, null)
        .a(548, 2, null)
        .a(548, 3, null)
        .a(548, 4, null)
        .a(531, 5, null)
        .a(548, 6, null)
        .a(548, 7, null)
        .a(533, 8, null)
        .a(1051, 9, s);

    u
        .a(533, 1, null)
        .a(539, 2, com.google.android.m4b.maps.cu.a.a);

    // With no import, e is this package's class e, so e.a is the object that cw.e builds.
    w
        .a(283, 1, e.a)
        .a(547, 2, null);

    x
        .a(547, 1, null);

    // There are fifteen entries numbered 1 to 15, but 11 is added between 3 and 4, so the chain is
    // not in number order.
    a_4
        .a(531, 1, null)
        .a(531, 2, null)
        .a(548, 3, null)
        .a(548, 11, null)
        .a(548, 4, null)
        .a(531, 5, null)
        .a(531, 6, null)
        .a(531, 7, null)
        .a(531, 8, null)
        .a(548, 9, null)
        .a(548, 10, null)
        .a(548, 12, null)
        .a(533, 13, null)
        .a(531, 14, null)
        .a(548, 15, null);

    b_3
        .a(1051, 1, a_4);

    z
        .a(542, 1, null)
        .a(542, 2, null);

    // Uses numbers 1 to 6 plus 8, with 7 unused; z is filled above, and a_4 is the same object
    // that b_3 nests.
    c
        .a(283, 3, e.b)
        .a(1051, 5, z)
        .a(541, 1, null)
        .a(1051, 2, a_4)
        .a(542, 4, null)
        .a(548, 6, null)
        .a(536, 8, null);

    A
        .a(283, 1, com.google.android.m4b.maps.cv.a.a);

    // No field here is named b, so b is class cw.b and b.a_4 nests cu.a.a in turn; e.b is passed
    // twice, under 1051 as number 10 and under 539 as number 11.
    B
        .a(1051, 2, a_4)
        .a(539, 3, b.a_4)
        .a(539, 7, com.google.android.m4b.maps.cx.a.a_4)
        .a(531, 4, null)
        .a(531, 5, null)
        .a(548, 6, null)
        .a(548, 9, null)
        .a(542, 8, null)
        .a(1051, 10, e.b)
        .a(539, 11, e.b)
        .a(541, 1, null);

    // D and E are passed here before their own entries are added below; both objects exist because
    // field initializers run first.
    C
        .a(531, 1, null)
        .a(1051, 2, D)
        .a(531, 3, null)
        .a(531, 4, null)
        .a(539, 5, E);

    D
        .a(531, 1, null);

    E
        .a(542, 1, null)
        .a(548, 2, null)
        .a(539, 3, e.b);

    // d and e_3 get the same single entry but stay separate objects; cw.c nests d in its a_4 and
    // e_3 in its b.
    d
        .a(542, 1, null);

    e_3
        .a(542, 1, null);
  }
}
