/*
 * Fills a with entries numbered 1 and 3, leaving 2 unused, then nests the filled a as b's only
 * entry.
 */
package com.google.android.m4b.maps.cw;

public final class d {
  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();

  static {
    a
        .a(548, 1, null)
        .a(548, 3, null);

    b
        .a(539, 1, a);
  }
}
