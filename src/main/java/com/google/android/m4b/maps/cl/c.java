/*
 * Builds one public ap.b at class load; two of its three calls link it to am.a.a_4 and
 * registries.e.a_4.
 */
package com.google.android.m4b.maps.cl;

import com.google.android.m4b.maps.registries.e;

public final class c {
  public static final com.google.android.m4b.maps.ap.b a_4 = new com.google.android.m4b.maps.ap.b();

  static {
    a_4.a(539, 1, com.google.android.m4b.maps.am.a.a_4).a(548, 2, null).a(539, 3, e.a_4);
  }
}
