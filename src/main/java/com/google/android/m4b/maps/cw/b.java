/*
 * Fills one public b whose only entry, number 1, nests cu.a.a.
 */
package com.google.android.m4b.maps.cw;

public final class b {
  public static final com.google.android.m4b.maps.ap.b a_4 = new com.google.android.m4b.maps.ap.b();

  static {
    a_4
        .a(1051, 1, com.google.android.m4b.maps.cu.a.a);
  }
}
