// Stand-in for the map engine's snapshot renderer contract (streetview.bu; MapController is its
// readable name), which ce.b implements.
package com.google.android.m4b.maps.streetview;

public interface bu extends MapController {
}
