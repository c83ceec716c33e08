/*
 * Fills two public b objects of parallel shape: both nest e.c at number 2 and 0L at 3. They differ
 * in their first entry, and a_4 has the extra d.a.
 */
package com.google.android.m4b.maps.cw;

public final class c {
  public static final com.google.android.m4b.maps.ap.b a_4 = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();

  static {
    a_4
        .a(1051, 1, a.d)
        .a(542, 3, 0L)
        .a(539, 2, e.c)
        .a(539, 4, d.a)
        .a(1051, 5, a.a_4);

    b
        .a(1051, 1, a.e_3)
        .a(542, 3, 0L)
        .a(539, 2, e.c)
        .a(1051, 4, a.a_4);
  }
}
