// Stand-in for the map engine's labelled tile layer under its readable name
// (overlay.LabeledTileLayer): overlay.am.
package com.google.android.m4b.maps.overlay;

public interface LabeledTileLayer extends TileLayer, am {
}
