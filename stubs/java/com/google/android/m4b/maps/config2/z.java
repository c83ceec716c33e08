// Stand-in for the m4b SDK's config2.z: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.ap.b;

public final class z {
  public static final b a = new b();
}
