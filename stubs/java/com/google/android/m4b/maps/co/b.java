// Stand-in for the m4b SDK's co.b: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.co;

public final class b {
  public static final com.google.android.m4b.maps.ap.b a = new com.google.android.m4b.maps.ap.b();
}
