// Stand-in for the m4b SDK's db.a: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.db;

import com.google.android.m4b.maps.ap.b;

public final class a {
  public static final b a_4 = new b();
}
