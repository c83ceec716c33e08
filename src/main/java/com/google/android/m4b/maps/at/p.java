/*
 * Sets up six descriptors at class load; a, b and c each link one public descriptor of q (q.a at
 * number 3, q.b at number 8, q.c at number 2), so loading p initializes q as well.
 */
package com.google.android.m4b.maps.at;

/**
 * Message type descriptors, linked to each other when the class loads.
 */
public final class p {

  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b e = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b f = new com.google.android.m4b.maps.ap.b();

  static {
    a.a(539, 3, q.a);

    b.a(539, 8, q.b);

    c.a(533, 1, null)
    .a(539, 2, q.c);

    // d, e and f link nothing, and nothing in this file links them.
    d.a(533, 1, null)
    .a(531, 2, null)
    .a(533, 3, null);

    e.a(1043, 1, null)
    .a(547, 2, null);

    f.a(533, 1, null);
  }
}
