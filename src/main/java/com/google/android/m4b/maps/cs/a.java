/*
 * Fills six b objects when the class loads, using chained a(int, int, Object) calls. Each call
 * pairs a first argument with a number unique within its chain and a value that is null, 0L or a
 * nested object. a_4 nests d and f_2, f_2 nests c, and b nests e_3.
 */
package com.google.android.m4b.maps.cs;

import com.google.android.m4b.maps.registries.e;
import com.google.android.m4b.maps.registries.g;
import com.google.android.m4b.maps.ap.b;
import com.google.android.m4b.maps.co.f;

public final class a {
  public static final b a_4 = new b();
  private static b d = new b();
  public static final b b = new b();
  private static b e_3 = new b();
  public static final b c = new b();
  private static b f_2 = new b();

  static {
    // d and f_2 already exist because field initializers run first, but they get their own entries
    // only below.
    a_4
        .a(548, 1, null)
        .a(1051, 2, d)
        .a(533, 3, 0L)
        .a(536, 4,
            com.google.android.m4b.maps.ap.a.a_4)
        .a(539, 5, e.a_4)
        .a(533, 6, null)
        .a(539, 7, f_2);

    d
        .a(548, 1, null)
        .a(1060, 2, null)
        .a(548, 3, null)
        .a(548, 4, null)
        .a(545, 5, null)
        .a(545, 8, null)
        .a(539, 7, g.a);

    b
        .a(1051, 2, e_3)
        .a(1060, 1, null);

    e_3
        .a(548, 1, null)
        .a(545, 2, null);

    c
        .a(539, 3, f.a_4)
        .a(548, 4, null)
        .a(548, 1, null)
        .a(548, 2, null);

    f_2
        .a(539, 1, c);
  }
}
