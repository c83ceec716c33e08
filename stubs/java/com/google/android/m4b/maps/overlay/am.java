// Stand-in for the map engine's labelled tile layer under its obfuscated name (overlay.am;
// LabeledTileLayer is its readable name).
package com.google.android.m4b.maps.overlay;

public interface am extends al {
}
