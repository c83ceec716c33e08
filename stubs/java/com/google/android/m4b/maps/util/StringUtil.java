// Stand-in for the m4b SDK's string check (util.StringUtil).
package com.google.android.m4b.maps.util;

public final class StringUtil {
  private StringUtil() {
  }

  public static boolean isNullOrEmpty(String value) {
    return value == null || value.isEmpty();
  }
}
