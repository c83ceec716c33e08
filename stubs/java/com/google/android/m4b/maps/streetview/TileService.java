// Stand-in for the map engine's shape layer under a readable name (streetview.TileService):
// streetview.bj.
package com.google.android.m4b.maps.streetview;

public interface TileService {
}
