// Stand-in for the map engine's tile loader (tile.TileLoader).
package com.google.android.m4b.maps.tile;

public class TileLoader {
}
