// Stand-in for the map engine's GL texture handle (by.i).
package com.google.android.m4b.maps.by;

public class i {
}
