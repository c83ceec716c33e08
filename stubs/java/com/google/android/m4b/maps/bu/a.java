// Stand-in for the map engine's feature filter (bu.a): a is the default, which keeps every feature
// type.
package com.google.android.m4b.maps.bu;

public class a {
  public static final a a = new a();

  public boolean a(int featureType) {
    return true;
  }
}
