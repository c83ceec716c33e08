// Stand-in for the map engine's tile loading options (mapdata.TileOptions).
package com.google.android.m4b.maps.mapdata;

public class TileOptions {
}
