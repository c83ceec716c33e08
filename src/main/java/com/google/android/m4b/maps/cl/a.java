/*
 * Fills four ap.b objects in a static block. The public a_4 is the hub: it links to the three
 * private ones, to the public objects of cl.b and cl.c, and to public objects in the cm and co
 * packages. Reading those other classes' fields here makes the JVM initialize those classes first,
 * unless their initialization is already in progress.
 */
package com.google.android.m4b.maps.cl;

import com.google.android.m4b.maps.co.e;
import com.google.android.m4b.maps.co.f;

public final class a {
  private static com.google.android.m4b.maps.ap.b b_3 = new com.google.android.m4b.maps.ap.b();
  public static final com.google.android.m4b.maps.ap.b a_4 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b c_3 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b d = new com.google.android.m4b.maps.ap.b();

  // All schemas exist before they are filled, so they can refer to each other (and to themselves).
  static {
    b_3.a(548, 1, null);
    // The final call passes a_4 to itself, so the structure contains a cycle. Private c_3 and d
    // are passed here as empty instances and are filled by the next two statements.
    a_4.a(539, 2, f.a_4).a(536, 14, null).a(548, 10, null).a(539, 12, com.google.android.m4b.maps.cm.b.a_4)
        .a(539, 15, b_3).a(539, 8, e.a_4).a(1054, 21, null).a(539, 5, com.google.android.m4b.maps.cm.a.a)
        .a(539, 6, com.google.android.m4b.maps.co.b.a).a(542, 11, Long.valueOf(1L)).a(1053, 19, null)
        .a(539, 13, b.a_4).a(1051, 16, c.a_4).a(548, 17, null).a(1051, 18, d).a(539, 20, c_3).a(539, 1, a_4);
    c_3.a(542, 1, null);
    d.a(542, 1, null).a(548, 2, null);
  }
}
