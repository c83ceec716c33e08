// Stand-in for the map engine's build flags (ay.b): a_4 is off.
package com.google.android.m4b.maps.ay;

public final class b {
  public static final boolean a_4 = false;
}
