// Stand-in for the vector tile renderer's shared GL resources (ca.h): nothing to release.
package com.google.android.m4b.maps.ca;

public class h {
  public void b(com.google.android.m4b.maps.by.d rc) {
  }

  public void c(com.google.android.m4b.maps.by.d rc) {
  }
}
