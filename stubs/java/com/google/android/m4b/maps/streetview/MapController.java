// Stand-in for the map engine's snapshot renderer under its readable name
// (streetview.MapController): streetview.bu.
package com.google.android.m4b.maps.streetview;

public interface MapController {
}
