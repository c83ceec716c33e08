// Stand-in for the map engine's layer type (bm.bg).
package com.google.android.m4b.maps.bm;

public class bg {
}
