// Stand-in for the map engine's tile post-processor (index.TileProcessor).
package com.google.android.m4b.maps.index;

public class TileProcessor {
}
