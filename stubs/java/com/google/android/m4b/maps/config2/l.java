// Stand-in for the m4b SDK's config2.l: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.ap.b;

public final class l {
  public static final b d = new b();
  public static final b e = new b();
  public static final b f = new b();
}
