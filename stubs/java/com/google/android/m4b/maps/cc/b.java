// Stand-in for the map engine's style id (cc.b).
package com.google.android.m4b.maps.cc;

public class b {
  public static boolean a(b first, b second) {
    return first == null ? second == null : first.equals(second);
  }
}
