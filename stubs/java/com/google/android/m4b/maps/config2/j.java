// Stand-in for the m4b SDK's config2.j: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.ap.b;

public final class j {
  public static final b a_4 = new b();
}
