// Stand-in for the map engine's render modes (bv.i).
package com.google.android.m4b.maps.bv;

public enum i {
}
