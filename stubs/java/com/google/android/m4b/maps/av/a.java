// Stand-in for the map engine's feature key (av.a), and the key of an indoor level (av.a.c).
package com.google.android.m4b.maps.av;

public class a {
  public static class c {
  }
}
