// Stand-in for the map engine's viewport handed to polylines and polygons (bv.aj).
package com.google.android.m4b.maps.bv;

public class aj {
}
