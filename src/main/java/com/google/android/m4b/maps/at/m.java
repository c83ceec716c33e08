/*
 * Builds thirty linked descriptor objects when the class is initialized: every field gets a new
 * ap.b instance first, then the static block calls a(int, int, Object) in a chain on each one. The
 * third argument is null or another descriptor, from this class or from the sibling classes j, r,
 * k and u, so initializing this class also initializes any of those not yet loaded. Only a and b
 * are public, and each private descriptor is reached from one of them, directly or through others.
 */
package com.google.android.m4b.maps.at;

/**
 * Message type descriptors, linked to each other when the class loads.
 */
public final class m {

  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b e = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b f = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b g = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b h = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b i = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b j_2 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b k_2 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b l = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b m = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b n = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b o = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b p = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b q = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b r_2 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b s = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b t = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b u_2 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b v = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b w = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b x = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b y = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b z = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b A = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b B = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b C = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b D = new com.google.android.m4b.maps.ap.b();

  static {
    // In this file every call that passes a descriptor uses 539 or 1051 as its first argument, and
    // no call with a null third argument uses either. The names j, r, k and u here mean the
    // sibling classes, since the fields that would share those names carry a _2 suffix.
    c.a(532, 1, null)
    .a(548, 2, null)
    .a(548, 3, null)
    .a(548, 4, null)
    .a(533, 5, null);

    // d links c under 1051 at number 6, and i links d in turn, so c sits two levels below b.
    d.a(548, 1, null)
    .a(548, 2, null)
    .a(548, 3, null)
    .a(548, 4, null)
    .a(548, 5, null)
    .a(1051, 6, c)
    .a(1060, 7, null);

    e.a(548, 1, null)
    .a(548, 2, null);

    f.a(539, 1, j.a)
    .a(533, 2, null)
    .a(539, 3, r.a)
    .a(548, 4, null);

    g.a(1045, 1, null)
    .a(1045, 2, null);

    h.a(548, 1, null)
    .a(533, 2, null)
    .a(533, 3, null)
    .a(1060, 4, null)
    .a(548, 5, null);

    // i links five descriptors set up above (d, e, f, g and h); its numbers run from 1 to 14, with
    // 7 and 13 absent. D also links h, so h is reached both through i and through C.
    i.a(548, 1, null)
    .a(1060, 2, null)
    .a(1051, 3, d)
    .a(1051, 4, e)
    .a(539, 5, f)
    .a(548, 6, null)
    .a(539, 8, g)
    .a(536, 9, null)
    .a(1051, 10, h)
    .a(533, 11, null)
    .a(533, 12, null)
    .a(532, 14, null);

    j_2.a(1060, 1, null)
    .a(548, 3, null)
    .a(536, 4, null);

    k_2.a(536, 1, null)
    .a(1060, 2, null);

    l.a(539, 1, k.a);

    m.a(548, 1, null);

    n.a(539, 1, r.a)
    .a(533, 2, null)
    .a(548, 3, null);

    o.a(1060, 1, null);

    p.a(548, 1, null);

    q.a(548, 1, null)
    .a(539, 2, j.a)
    .a(548, 3, null)
    .a(548, 4, null)
    .a(548, 5, null)
    .a(1060, 6, null);

    r_2.a(548, 1, null)
    .a(533, 2, null);

    s.a(548, 1, null)
    .a(548, 2, null)
    .a(548, 3, null)
    .a(539, 4, j.a)
    .a(1051, 5, u.a)
    .a(532, 6, null);

    t.a(548, 1, null)
    .a(539, 2, r.a)
    .a(539, 3, k_2);

    u_2.a(541, 1, null)
    .a(541, 2, null);

    v.a(548, 1, null)
    .a(548, 2, null);

    w.a(548, 1, null)
    .a(548, 2, null)
    .a(1060, 3, null)
    .a(1051, 4, u_2)
    .a(539, 5, v)
    .a(542, 6, null);

    x.a(1043, 1, null)
    .a(1044, 2, null);

    // y links eleven private descriptors and k.d, each under 539; number 9 is passed last, after
    // 13, so the calls are not made in ascending number order.
    y.a(548, 1, null)
    .a(539, 2, j_2)
    .a(539, 3, l)
    .a(539, 4, m)
    .a(539, 5, n)
    .a(539, 6, o)
    .a(539, 7, p)
    .a(539, 8, s)
    .a(539, 10, q)
    .a(539, 11, t)
    .a(539, 12, x)
    .a(539, 13, r_2)
    .a(539, 9, k.d);

    // a's single call links y under 1051, and nothing else in this file links y.
    a.a(1051, 1, y);

    z.a(1045, 1, null)
    .a(1045, 2, null);

    A.a(547, 1, null);

    B.a(548, 1, null)
    .a(1043, 2, null)
    .a(532, 3, null);

    // C passes D before D's own call below; this works because D's field initializer already
    // created the object, and the later call is made on the same object C was given.
    C.a(533, 1, null)
    .a(539, 2, z)
    .a(539, 3, A)
    .a(1051, 4, w)
    .a(1051, 5, B)
    .a(539, 6, D);

    // b links i and C; z, A, w, u_2, v and B are reached only through C.
    b.a(1051, 1, i)
    .a(1051, 2, C);

    D.a(1051, 1, h);
  }
}
