/*
 * Sets up a_4 and b when the class loads. Most calls here pass a Long as the third argument rather
 * than null, and a_4 links b under 539 at number 50 before b's own calls run, which works because
 * b's field initializer already created the object.
 */
package com.google.android.m4b.maps.at;

/**
 * Message type descriptor with default values, set up when the class loads.
 */
public final class o {

  public static final com.google.android.m4b.maps.ap.b a_4 = new com.google.android.m4b.maps.ap.b();
  private static com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();

  static {
    // Several values are multiples of one another: 604800 is seven times the 86400 at number 4,
    // and 172800 at numbers 15 and 16 is twice it. The five calls with 536 pass ap.a.a_4 instead
    // of a Long.
    a_4.a(533, 1, Long.valueOf(0))
    .a(536, 2, com.google.android.m4b.maps.ap.a.a_4)
    .a(532, 3, Long.valueOf(604800))
    .a(533, 4, Long.valueOf(86400))
    .a(536, 5, com.google.android.m4b.maps.ap.a.a_4)
    .a(536, 6, com.google.android.m4b.maps.ap.a.a_4)
    .a(536, 7, com.google.android.m4b.maps.ap.a.a_4)
    .a(536, 8, com.google.android.m4b.maps.ap.a.a_4)
    .a(533, 11, Long.valueOf(0))
    .a(533, 12, Long.valueOf(0))
    .a(533, 13, Long.valueOf(100))
    .a(533, 14, Long.valueOf(300))
    .a(533, 15, Long.valueOf(172800))
    .a(533, 16, Long.valueOf(172800))
    .a(533, 17, Long.valueOf(600))
    .a(533, 18, Long.valueOf(180))
    .a(533, 21, Long.valueOf(600))
    .a(533, 22, Long.valueOf(76800))
    .a(533, 23, Long.valueOf(1260))
    .a(533, 24, Long.valueOf(120))
    .a(533, 31, Long.valueOf(600))
    .a(533, 32, Long.valueOf(86400))
    .a(533, 34, Long.valueOf(12800))
    .a(533, 35, Long.valueOf(14400))
    .a(533, 36, Long.valueOf(1260))
    .a(533, 37, Long.valueOf(86400))
    .a(533, 38, Long.valueOf(120))
    .a(533, 39, Long.valueOf(86400))
    .a(548, 40, "")
    .a(533, 41, Long.valueOf(0))
    .a(533, 42, Long.valueOf(0))
    .a(539, 50, b)
    .a(533, 200, Long.valueOf(900))
    .a(533, 201, Long.valueOf(480))
    .a(533, 202, Long.valueOf(140));

    b.a(533, 1, Long.valueOf(0))
    .a(531, 100, Long.valueOf(0));
  }
}
