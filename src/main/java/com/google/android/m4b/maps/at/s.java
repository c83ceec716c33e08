/*
 * Builds twenty descriptors at class load, with public a as the single root. a links most of the
 * others under 1051 and also links b.b, u.b and k.a from sibling classes, so those classes are
 * initialized as well. Inside this class the names j and r mean the private fields, not the
 * sibling classes, because Java reads a simple name as a variable before a type. b and k still
 * mean the classes, since the fields are named b_3 and k_2. Several descriptors have identical
 * call sequences but remain separate objects.
 */
package com.google.android.m4b.maps.at;

/**
 * Message type descriptors, linked to each other when the class loads.
 */
public final class s {

  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b b_3 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b e = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b f = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b g = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b h = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b i = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b j = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b k_2 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b l = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b m = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b n = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b o = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b p = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b q = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b r = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b s = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b t = new com.google.android.m4b.maps.ap.b();

  static {
    // a links e twice, under 1051 at number 5 and under 539 at number 9, and f also links e, so e
    // has three incoming links.
    a.a(531, 1, null)
    .a(1051, 2, b_3)
    .a(1051, 3, c)
    .a(1051, 4, d)
    .a(1051, 5, e)
    .a(1051, 6, b.b)
    .a(1051, 7, u.b)
    .a(1051, 8, k.a)
    .a(539, 9, e)
    .a(1051, 10, h)
    .a(1051, 11, i)
    .a(1051, 12, f)
    .a(1051, 13, j)
    .a(1051, 14, k_2)
    .a(1051, 15, n)
    .a(1051, 16, l)
    .a(1051, 17, m)
    .a(1051, 18, o)
    .a(1051, 19, t)
    .a(1051, 20, p);

    // b_3, c and d make the same ten calls on different objects, so a change meant for all three
    // has to be made in each block.
    b_3.a(530, 1, null)
    .a(530, 2, null)
    .a(530, 3, null)
    .a(533, 4, null)
    .a(533, 5, Long.valueOf(0))
    .a(533, 6, Long.valueOf(0))
    .a(533, 7, Long.valueOf(0))
    .a(533, 8, Long.valueOf(0))
    .a(531, 9, null)
    .a(531, 10, null);

    c.a(530, 1, null)
    .a(530, 2, null)
    .a(530, 3, null)
    .a(533, 4, null)
    .a(533, 5, Long.valueOf(0))
    .a(533, 6, Long.valueOf(0))
    .a(533, 7, Long.valueOf(0))
    .a(533, 8, Long.valueOf(0))
    .a(531, 9, null)
    .a(531, 10, null);

    d.a(530, 1, null)
    .a(530, 2, null)
    .a(530, 3, null)
    .a(533, 4, null)
    .a(533, 5, Long.valueOf(0))
    .a(533, 6, Long.valueOf(0))
    .a(533, 7, Long.valueOf(0))
    .a(533, 8, Long.valueOf(0))
    .a(531, 9, null)
    .a(531, 10, null);

    // e matches b_3 except that number 7 uses 530 with null instead of a Long 0, which moves the
    // two 531 calls to numbers 10 and 11.
    e.a(530, 1, null)
    .a(530, 2, null)
    .a(530, 3, null)
    .a(533, 4, null)
    .a(533, 5, Long.valueOf(0))
    .a(533, 6, Long.valueOf(0))
    .a(530, 7, null)
    .a(533, 8, Long.valueOf(0))
    .a(533, 9, Long.valueOf(0))
    .a(531, 10, null)
    .a(531, 11, null);

    f.a(539, 1, e)
    .a(530, 2, null)
    .a(530, 3, null)
    .a(530, 4, null);

    // g is reached only through h, which links it under 1051 at number 2.
    g.a(533, 1, null)
    .a(530, 2, null)
    .a(530, 3, null)
    .a(530, 4, null);

    h.a(533, 1, null)
    .a(1051, 2, g);

    // i, j, k_2, l and m share one six-call sequence, repeated block by block.
    i.a(530, 1, null)
    .a(533, 2, null)
    .a(533, 3, Long.valueOf(0))
    .a(533, 4, Long.valueOf(0))
    .a(531, 5, null)
    .a(531, 6, null);

    j.a(530, 1, null)
    .a(533, 2, null)
    .a(533, 3, Long.valueOf(0))
    .a(533, 4, Long.valueOf(0))
    .a(531, 5, null)
    .a(531, 6, null);

    k_2.a(530, 1, null)
    .a(533, 2, null)
    .a(533, 3, Long.valueOf(0))
    .a(533, 4, Long.valueOf(0))
    .a(531, 5, null)
    .a(531, 6, null);

    l.a(530, 1, null)
    .a(533, 2, null)
    .a(533, 3, Long.valueOf(0))
    .a(533, 4, Long.valueOf(0))
    .a(531, 5, null)
    .a(531, 6, null);

    m.a(530, 1, null)
    .a(533, 2, null)
    .a(533, 3, Long.valueOf(0))
    .a(533, 4, Long.valueOf(0))
    .a(531, 5, null)
    .a(531, 6, null);

    // n passes 1041 for five consecutive numbers, a code no other descriptor in this file uses.
    n.a(1041, 1, null)
    .a(1041, 2, null)
    .a(1041, 3, null)
    .a(1041, 4, null)
    .a(1041, 5, null)
    .a(533, 6, null);

    o.a(542, 1, null)
    .a(533, 2, null);

    p.a(548, 1, null)
    .a(533, 2, null)
    .a(533, 3, null)
    .a(533, 4, null)
    .a(533, 5, null)
    .a(548, 6, null)
    .a(1060, 7, null)
    .a(542, 8, null)
    .a(533, 9, null)
    .a(548, 10, null);

    // q and r are the only descriptors here that use 529. They are reached only through t, which
    // links s, and s links r under 1051 and q under 539.
    q.a(533, 1, null)
    .a(542, 2, null)
    .a(531, 3, null)
    .a(531, 4, null)
    .a(531, 5, null)
    .a(529, 6, null)
    .a(529, 7, null)
    .a(529, 8, null)
    .a(529, 9, null);

    r.a(533, 1, null)
    .a(529, 2, null)
    .a(533, 3, null)
    .a(531, 4, null)
    .a(531, 5, null)
    .a(529, 6, null)
    .a(529, 7, null)
    .a(529, 8, null)
    .a(533, 9, null)
    .a(529, 10, null)
    .a(529, 11, null);

    s.a(1051, 1, r)
    .a(539, 2, q);

    t.a(533, 1, null)
    .a(539, 2, s);
  }
}
