/*
 * Builds one public ap.b object, a_4, during class initialization by filling it through a single
 * chain of a(int, int, value) calls; a second, private object receives one call. The cn.a class
 * reads a_4 as a link target.
 */
package com.google.android.m4b.maps.ck;

public final class a {
  public static final com.google.android.m4b.maps.ap.b a_4 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();

  static {
    // The second arguments are all different within this chain but not in ascending order; each
    // third argument is a Long, a string, null or the ap.a.a_4 constant.
    a_4.a(536, 1, com.google.android.m4b.maps.ap.a.a_4).a(533, 2, Long.valueOf(0L)).a(533, 3, Long.valueOf(0L))
        .a(533, 7, Long.valueOf(0L)).a(536, 4, com.google.android.m4b.maps.ap.a.a_4)
        .a(536, 5, com.google.android.m4b.maps.ap.a.a_4).a(548, 9, "")
        .a(536, 17, com.google.android.m4b.maps.ap.a.a_4).a(536, 18, com.google.android.m4b.maps.ap.a.a_4)
        .a(536, 12, null).a(536, 19, com.google.android.m4b.maps.ap.a.a_4).a(533, 20, Long.valueOf(-1L))
        .a(536, 21, com.google.android.m4b.maps.ap.a.a_4).a(536, 22, com.google.android.m4b.maps.ap.a.a_4)
        .a(536, 23, com.google.android.m4b.maps.ap.a.a_4).a(533, 24, Long.valueOf(0L));
    b.a(533, 1, Long.valueOf(0L));
  }
}
