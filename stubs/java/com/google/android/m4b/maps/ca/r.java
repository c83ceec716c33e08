// Stand-in for the vector tile renderer's debug pass (ca.r): draws nothing.
package com.google.android.m4b.maps.ca;

public class r {
  public static final class a {
    public static void a(com.google.android.m4b.maps.by.d rc,
        com.google.android.m4b.maps.bx.b frame, com.google.android.m4b.maps.bv.j request) {
    }
  }

  public static void a(com.google.android.m4b.maps.by.d rc,
      com.google.android.m4b.maps.bv.j request) {
  }
}
