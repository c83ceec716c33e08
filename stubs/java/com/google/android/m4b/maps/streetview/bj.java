// Stand-in for the map engine's shape layer base (streetview.bj; TileService is its readable name),
// which mapview.m extends.
package com.google.android.m4b.maps.streetview;

public class bj implements TileService {
}
