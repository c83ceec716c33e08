// Stand-in for the map engine's tile image cache (cf.d; cache.ImageCache is its readable name): it
// keeps no tiles here, as none are fetched, and tells the version of its stored format.
package com.google.android.m4b.maps.cf;

public class d {
  /** The stored format of the cache. */
  public static final class a {
    private final int version;

    a(int version) {
      this.version = version;
    }

    public int a() {
      return version;
    }
  }

  private final a format = new a(1);

  public a b() {
    return format;
  }
}
