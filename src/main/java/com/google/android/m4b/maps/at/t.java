/*
 * Chains three descriptors at load: c links j.a under 1051, d links c, and public a links d under
 * 539, so a reaches j.a two levels down; public b links nothing.
 */
package com.google.android.m4b.maps.at;

/**
 * Message type descriptors, linked to each other when the class loads.
 */
public final class t {

  private static com.google.android.m4b.maps.ap.b c = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();

  static {
    c.a(1051, 1, j.a);

    d.a(1051, 1, c);

    a.a(539, 1, d);

    b.a(1044, 1, null);
  }
}
