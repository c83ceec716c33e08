// Stand-in for the map engine's vector tile data (bm.bo): the decoded features of one tile. The
// decoder is the engine's and is not rebuilt.
package com.google.android.m4b.maps.bm;

import java.util.Iterator;

public abstract class bo implements az {
  /** Iterator over the features that can look at the next one without taking it. */
  public interface b extends Iterator<k> {
    k a();
  }

  /**
   * Whether a cache must hold this data strongly. Vector tile data can be decoded again, so a
   * cache may let the collector reclaim it.
   */
  public static boolean a(az data) {
    return !(data instanceof bo);
  }

  /** Request time. */
  public abstract long a();

  public abstract Iterable<String> c();

  /** Strings the features refer to by index. */
  public abstract String[] f();

  public abstract int g();

  public abstract k a(int index);

  public abstract bg h();

  public abstract int i();

  public abstract b k();

  public abstract int n();
}
