// Stand-in for the m4b SDK's co.f: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.co;

import com.google.android.m4b.maps.ap.b;

public final class f {
  public static final b a_4 = new b();
}
