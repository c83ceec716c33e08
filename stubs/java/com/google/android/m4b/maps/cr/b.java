// Stand-in for the m4b SDK's cr.b: base of the generated protobuf messages; keeps their cached size (l) and unknown fields (k, none kept here).
package com.google.android.m4b.maps.cr;

public abstract class b<M extends b<M>> {
  protected Object k;
  protected int l = -1;

  /** The size of what a(output) writes; subclasses add their fields. */
  protected int b() {
    return 0;
  }

  /** Writes the fields; subclasses write theirs, then call this. */
  public void a(a output) {
  }

  /** Computes the serialized size and keeps it in l. */
  public final int c() {
    return l = b();
  }
}
