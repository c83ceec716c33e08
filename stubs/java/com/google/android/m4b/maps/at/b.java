// Stand-in for the m4b SDK's at.b: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.at;

public final class b {
  public static final com.google.android.m4b.maps.ap.b b = new com.google.android.m4b.maps.ap.b();
}
