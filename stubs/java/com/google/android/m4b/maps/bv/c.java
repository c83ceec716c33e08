// Stand-in for the map engine's item on a map layer (bv.c), such as a layer marker.
package com.google.android.m4b.maps.bv;

public class c {
}
