/*
 * Fills one public b with two entries that have null values; cw.a's A nests it.
 */
package com.google.android.m4b.maps.cv;

import com.google.android.m4b.maps.ap.b;

public final class a {
  public static final b a = new b();

  static {
    a
        .a(1059, 1, null)
        .a(547, 2, null);
  }
}
