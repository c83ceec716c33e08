/*
 * Declares seventeen ap.b objects, four of them public (a_4, b, c, d_3), and fills each one in a
 * single static block. The public c is the largest: it links to the private objects n, p, o, i, j,
 * g_3, m, h and l and to ck.a.a_4. The private p links on to k. Every object is created in a field
 * initializer before the block runs, so c can be given n and p before their own entries are added
 * further down.
 */
package com.google.android.m4b.maps.cn;

import com.google.android.m4b.maps.ap.b;
import com.google.android.m4b.maps.co.d;
import com.google.android.m4b.maps.co.g;

public final class a {
  private static b e = new b();
  private static b f = new b();
  public static final b a_4 = new b();
  /**
   * This field shares its name with the imported type b. In declarations and after new, b still
   * names the type, but as a bare expression it names this field.
   */
  public static final b b = new b();
  private static b g_3 = new b();
  private static b h = new b();
  public static final b c = new b();
  private static b i = new b();
  private static b j = new b();
  private static b k = new b();
  private static b l = new b();
  private static b m = new b();
  private static b n = new b();
  private static b o = new b();
  private static b p = new b();
  private static b q = new b();
  public static final b d_3 = new b();

  // All schemas exist before they are filled, so they can refer to ones filled later.
  static {
    e.a(533, 1, null).a(548, 2, null).a(542, 3, Long.valueOf(2L));
    f.a(533, 1, null).a(548, 2, null);
    // Here g.a and d.a refer to the imported classes co.g and co.d, because this class's own
    // fields are named g_3 and d_3, not g or d.
    a_4.a(548, 1, null).a(548, 2, null).a(539, 3, g.a).a(548, 12, null).a(548, 4, null).a(542, 5, Long.valueOf(4L))
        .a(542, 6, Long.valueOf(0L)).a(539, 7, d.a).a(548, 8, null).a(536, 9, null).a(548, 13, null)
        .a(536, 11, com.google.android.m4b.maps.ap.a.a_4).a(548, 14, null);
    // Here b is the static field, not the imported type: when a simple name could mean either a
    // variable or a type in an expression, Java resolves it to the variable.
    b.a(533, 1, null).a(539, 2, g.a).a(548, 3, null).a(530, 4, null).a(536, 5, com.google.android.m4b.maps.ap.a.a_4);
    g_3.a(542, 1, Long.valueOf(0L));
    h.a(542, 1, Long.valueOf(0L)).a(542, 2, Long.valueOf(1L)).a(531, 3, null);
    // Of the ten calls that link to other objects, seven pass n, p, o, i, j, m or l, which are
    // filled only later in this block; only g_3 and h are already filled. The same instances are
    // passed, so all of them are complete once initialization ends. Reading ck.a.a_4 here
    // initializes ck.a first if its initialization has not yet started.
    c.a(539, 1, n).a(539, 2, p).a(536, 7, null).a(536, 3, com.google.android.m4b.maps.ap.a.b)
        .a(536, 4, com.google.android.m4b.maps.ap.a.b).a(539, 6, com.google.android.m4b.maps.ck.a.a_4)
        .a(536, 8, com.google.android.m4b.maps.ap.a.a_4).a(536, 21, com.google.android.m4b.maps.ap.a.a_4)
        .a(539, 22, o).a(536, 27, com.google.android.m4b.maps.ap.a.a_4).a(539, 28, i)
        .a(536, 29, com.google.android.m4b.maps.ap.a.a_4).a(539, 30, j).a(542, 9, Long.valueOf(2L))
        .a(536, 10, com.google.android.m4b.maps.ap.a.a_4).a(539, 11, g_3)
        .a(536, 12, com.google.android.m4b.maps.ap.a.b).a(536, 13, com.google.android.m4b.maps.ap.a.b)
        .a(536, 14, com.google.android.m4b.maps.ap.a.a_4).a(1045, 15, null)
        .a(536, 16, com.google.android.m4b.maps.ap.a.a_4).a(539, 17, m).a(539, 19, h).a(539, 20, l)
        .a(536, 24, com.google.android.m4b.maps.ap.a.a_4).a(536, 25, com.google.android.m4b.maps.ap.a.a_4)
        .a(536, 26, com.google.android.m4b.maps.ap.a.a_4);
    i.a(547, 1, null).a(533, 2, null);
    j.a(547, 1, null);
    // k is filled here, before p, which links to it through the call with second argument 5.
    k.a(547, 1, null).a(536, 2, com.google.android.m4b.maps.ap.a.a_4)
        .a(536, 3, com.google.android.m4b.maps.ap.a.a_4);
    l.a(542, 1, Long.valueOf(6L)).a(542, 2, Long.valueOf(1L)).a(536, 3, com.google.android.m4b.maps.ap.a.b)
        .a(536, 4, com.google.android.m4b.maps.ap.a.a_4);
    m.a(1054, 1, null).a(536, 2, com.google.android.m4b.maps.ap.a.b).a(1054, 3, null).a(542, 4, Long.valueOf(0L));
    n.a(542, 1, Long.valueOf(1000L)).a(542, 2, Long.valueOf(1L)).a(531, 3, null).a(542, 4, Long.valueOf(0L))
        .a(542, 5, Long.valueOf(1L)).a(536, 6, com.google.android.m4b.maps.ap.a.a_4).a(1054, 7, null)
        .a(542, 8, Long.valueOf(0L));
    o.a(547, 1, null).a(533, 2, null).a(547, 3, null);
    p.a(536, 1, null).a(536, 2, null).a(542, 20, Long.valueOf(1L)).a(536, 3, com.google.android.m4b.maps.ap.a.b)
        .a(536, 4, com.google.android.m4b.maps.ap.a.b).a(536, 6, com.google.android.m4b.maps.ap.a.b)
        .a(539, 5, k).a(536, 7, com.google.android.m4b.maps.ap.a.a_4);
    // At this point a_4 and c are both fully filled, so q's two links refer to complete objects.
    q.a(1051, 1, a_4).a(533, 2, null).a(542, 3, null).a(539, 4, c);
    // d_3 links to no other object; its third arguments are a Long, null or the ap.a.a_4 constant.
    d_3.a(542, 1, Long.valueOf(0L)).a(536, 2, null).a(536, 3, com.google.android.m4b.maps.ap.a.a_4).a(1045, 4, null)
        .a(1045, 5, null).a(536, 6, null);
  }
}
