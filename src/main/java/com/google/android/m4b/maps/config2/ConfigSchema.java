/*
 * Builds one public static b at class load through seven chained a calls, each with 548, a second
 * argument from 1 to 7 and null.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.ap.b;

public final class ConfigSchema {
  public static final b schema = new b();

  static {
    schema.
        a(548, 1, null).
        a(548, 2, null).
        a(548, 3, null).
        a(548, 4, null).
        a(548, 5, null).
        a(548, 6, null).
        a(548, 7, null);
  }
}
