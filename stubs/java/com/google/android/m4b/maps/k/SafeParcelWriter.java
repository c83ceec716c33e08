// Stand-in for the m4b SDK's k.SafeParcelWriter: safeparcel.SafeParcelWriter under another name.
package com.google.android.m4b.maps.k;

public class SafeParcelWriter extends com.google.android.m4b.maps.safeparcel.SafeParcelWriter {
}
