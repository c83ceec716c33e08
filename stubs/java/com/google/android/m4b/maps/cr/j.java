// Stand-in for the m4b SDK's cr.j: the empty bytes that stand for an unset bytes field.
package com.google.android.m4b.maps.cr;

public final class j {
  public static final byte[] a = new byte[0];
}
