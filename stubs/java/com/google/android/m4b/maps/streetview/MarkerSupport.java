// Stand-in for the map engine's marker support under its readable name (streetview.MarkerSupport):
// TouchController is bf.a's readable name.
package com.google.android.m4b.maps.streetview;

public interface MarkerSupport {
    interface TouchController {
    }
}
