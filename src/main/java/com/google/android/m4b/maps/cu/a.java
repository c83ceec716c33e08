/*
 * Holds one public b that this class itself never adds entries to.
 */
package com.google.android.m4b.maps.cu;

import com.google.android.m4b.maps.ap.b;

public final class a {
  public static final b a = new b();
}
