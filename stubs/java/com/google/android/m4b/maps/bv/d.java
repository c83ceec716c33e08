// Stand-in for the map engine's taps on layer items (bv.d): d.a is told of them.
package com.google.android.m4b.maps.bv;

public interface d {
  interface a {
    /** The item was tapped. */
    void a(c item);

    /** The item's info window was tapped. */
    void b(c item);
  }
}
