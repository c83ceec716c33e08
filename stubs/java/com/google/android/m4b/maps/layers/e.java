// Stand-in for the m4b SDK's layers.e: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.layers;

import com.google.android.m4b.maps.ap.b;

public final class e {
  public static final b b = new b();
}
