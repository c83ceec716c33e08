/*
 * Defines the public ap.b a_4 and four private objects, all filled in one static block. a_4 is
 * configured first and receives b, c, d and e while they are still empty. The statements that
 * follow populate them, so their entries are present once class initialization completes.
 */
package com.google.android.m4b.maps.cl;

public final class b {
  public static final com.google.android.m4b.maps.ap.b a_4 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b e = new com.google.android.m4b.maps.ap.b();

  static {
    // Among the 536 calls, only the one with second argument 15 has a non-null third argument, the
    // ap.a.b constant.
    a_4.a(548, 2, null).a(536, 4, null).a(536, 19, null).a(539, 18, b)
        .a(536, 15, com.google.android.m4b.maps.ap.a.b).a(548, 11, null).a(536, 14, null).a(536, 17, null)
        .a(536, 3, null).a(536, 16, null).a(539, 12, c).a(536, 1, null).a(536, 9, null).a(539, 21, d)
        .a(539, 22, e);
    b.a(536, 2, null).a(536, 3, null);
    c.a(536, 1, null).a(536, 2, null).a(536, 3, null).a(536, 4, null);
    d.a(536, 1, null).a(536, 2, null);
    e.a(536, 4, null).a(536, 3, null);
  }
}
