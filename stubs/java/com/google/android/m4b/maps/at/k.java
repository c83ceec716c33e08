// Stand-in for the m4b SDK's at.k: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.at;

import com.google.android.m4b.maps.ap.b;

public final class k {
  public static final b a = new b();
  public static final b d = new b();
}
