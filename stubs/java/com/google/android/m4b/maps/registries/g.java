// Stand-in for the m4b SDK's registries.g: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.registries;

import com.google.android.m4b.maps.ap.b;

public final class g {
  public static final b a = new b();
}
