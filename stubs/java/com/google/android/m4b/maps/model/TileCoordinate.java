// Stand-in for the map engine's tile coordinate system (model.TileCoordinate).
package com.google.android.m4b.maps.model;

public class TileCoordinate {
}
