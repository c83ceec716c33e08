/*
 * Gives the single public b two entries, numbered 1 and 2, both with the value 0L.
 */
package com.google.android.m4b.maps.ct;

import com.google.android.m4b.maps.ap.b;

public final class a {
  public static final b a = new b();

  static {
    a
        .a(533, 1, 0L)
        .a(533, 2, 0L);
  }
}
