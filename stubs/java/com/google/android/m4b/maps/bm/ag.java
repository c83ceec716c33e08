// Stand-in for the map engine's text feature (bm.ag): its text size and minimum zoom.
package com.google.android.m4b.maps.bm;

public abstract class ag extends k {
  public abstract float d();

  public abstract void a(float size);

  public abstract float f();

  public abstract void b(float zoom);
}
