// Stand-in for the m4b SDK's k.SafeParcelable: safeparcel.SafeParcelable under another name.
package com.google.android.m4b.maps.k;

public interface SafeParcelable extends com.google.android.m4b.maps.safeparcel.SafeParcelable {
}
