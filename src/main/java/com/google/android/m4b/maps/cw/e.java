/*
 * Fills a set of small b objects when the class loads and gathers them into public b. Its first
 * entry takes 542, and entries 2 through 23 each nest one of them under 539. Public a is nested by
 * m, public c nests z, and A nests B, which nests b. No value here comes from another class, and
 * reading any public field from outside runs this whole block first.
 */
package com.google.android.m4b.maps.cw;

public final class e {
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b e = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b f = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b g = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b h = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b i = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b j = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b k = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b l = new com.google.android.m4b.maps.ap.b();

  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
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

  public static final com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b z = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b A = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b B = new com.google.android.m4b.maps.ap.b();

  static {
    // d and e get identical single entries yet stay distinct objects, which b nests as numbers 2
    // and 3.
    d
        .a(275, 1, null);
    e
        .a(275, 1, null);

    // f, g, i, q and t each get the same single 292 entry numbered 1.
    f
        .a(292, 1, null);
    g
        .a(292, 1, null);
    h
        .a(292, 1, null)
        .a(531, 2, null);
    i
        .a(292, 1, null);
    // j's only entry uses number 8, not 1.
    j
        .a(275, 8, null);

    k
        .a(275, 1, null);
    l
        .a(275, 1, null)
        .a(275, 2, null)
        .a(531, 3, null);

    // Public a is filled here before m nests it, under 283, just below.
    a
        .a(542, 1, null)
        .a(531, 2, null)
        .a(547, 3, null)
        .a(533, 4, null);

    m
        .a(283, 1, a);

    n
        .a(547, 1, null);

    o
        .a(277, 1, null)
        .a(291, 2, null);

    q
        .a(292, 1, null);

    r
        .a(292, 1, null)
        .a(548, 2, null);

    s
        .a(292, 1, null)
        .a(292, 2, null);

    t
        .a(292, 1, null);

    u
        .a(531, 1, null)
        .a(531, 2, null)
        .a(531, 3, null);

    v
        .a(531, 1, null)
        .a(533, 2, null);

    w
        .a(548, 1, null)
        .a(533, 2, null);

    x
        .a(548, 1, null)
        .a(533, 2, null);

    // y adds numbers 1, 2 and 4 before 3.
    y
        .a(548, 1, null)
        .a(548, 2, null)
        .a(548, 4, null)
        .a(533, 3, null);

    // Entries 2 to 23 nest each of the 22 private objects d through y exactly once, but not in
    // field order. n is number 17, y and x come as 21 and 22, and k is last as 23. p is given no
    // entries in this file, so number 12 nests it as created.
    b
        .a(542, 1, null)
        .a(539, 2, d)
        .a(539, 3, e)
        .a(539, 4, f)
        .a(539, 5, g)
        .a(539, 6, h)
        .a(539, 7, i)
        .a(539, 8, j)
        .a(539, 9, l)
        .a(539, 10, m)
        .a(539, 11, o)
        .a(539, 12, p)
        .a(539, 13, q)
        .a(539, 14, r)
        .a(539, 15, s)
        .a(539, 16, t)
        .a(539, 17, n)
        .a(539, 18, u)
        .a(539, 19, v)
        .a(539, 20, w)
        .a(539, 21, y)
        .a(539, 22, x)
        .a(539, 23, k);

    // c's only entry nests z, which is filled just above.
    z
        .a(542, 1, null);

    c
        .a(539, 1, z);

    // A nests B before B's entry is added below; B then nests the filled b, so A wraps b two
    // levels deep.
    A
        .a(1051, 1, B);

    B
        .a(1051, 1, b);
  }
}
