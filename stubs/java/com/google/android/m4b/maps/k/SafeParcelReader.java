// Stand-in for the m4b SDK's k.SafeParcelReader: safeparcel.SafeParcelReader under another name.
package com.google.android.m4b.maps.k;

public class SafeParcelReader extends com.google.android.m4b.maps.safeparcel.SafeParcelReader {
}
