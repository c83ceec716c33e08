// Stand-in for the map engine's traversable node (cd.b).
package com.google.android.m4b.maps.cd;

public interface b {
  void a(c traverser);

  void b(c traverser);
}
