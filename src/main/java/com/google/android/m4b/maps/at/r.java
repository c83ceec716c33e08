package com.google.android.m4b.maps.at;

/**
 * Message type descriptor set up when the class loads.
 */
public final class r {

  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();

  static {
    a.a(283, 1, j.a)
    .a(283, 2, j.a);
  }
}
