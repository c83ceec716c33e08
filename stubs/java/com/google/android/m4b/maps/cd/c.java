// Stand-in for the map engine's scene traverser (cd.c): it collects nothing.
package com.google.android.m4b.maps.cd;

public class c {
  public void a(b node, y kind) {
  }
}
