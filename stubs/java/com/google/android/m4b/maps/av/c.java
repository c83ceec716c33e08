// Stand-in for the map engine's level of an indoor building (av.c).
package com.google.android.m4b.maps.av;

public class c {
}
