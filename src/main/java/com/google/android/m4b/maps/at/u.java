/*
 * Sets up three descriptors with no links outside this class; public b links a and c under 1051,
 * at numbers 2 and 4.
 */
package com.google.android.m4b.maps.at;

/**
 * Message type descriptors, linked to each other when the class loads.
 */
public final class u {

  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();

  static {
    a.a(292, 1, null)
    .a(548, 2, null)
    .a(533, 3, null)
    .a(533, 4, null)
    .a(533, 5, null)
    .a(536, 6, null)
    .a(533, 7, null)
    .a(531, 8, null)
    .a(545, 9, null)
    .a(533, 10, null)
    .a(542, 11, null)
    .a(533, 12, null);

    c.a(292, 1, null)
    .a(533, 2, null);

    // b's numbers are passed as 1, 2, 5, 4, 3, not in ascending order, and only number 3 carries a
    // Long 0.
    b.a(275, 1, null)
    .a(1051, 2, a)
    .a(533, 5, null)
    .a(1051, 4, c)
    .a(533, 3, Long.valueOf(0));
  }
}
