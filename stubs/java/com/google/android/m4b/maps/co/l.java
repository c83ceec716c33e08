// Stand-in for the m4b SDK's co.l: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.co;

import com.google.android.m4b.maps.ap.b;

public final class l {
  public static final b a = new b();
}
