// Stand-in for the m4b SDK's db.c: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.db;

import com.google.android.m4b.maps.ap.b;

public final class c {
  public static final b q = new b();
  public static final b s = new b();
}
