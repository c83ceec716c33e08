// Stand-in for the m4b SDK's cr.f: the lock that the generated messages take to make their shared empty arrays.
package com.google.android.m4b.maps.cr;

public final class f {
  public static final Object a = new Object();
}
