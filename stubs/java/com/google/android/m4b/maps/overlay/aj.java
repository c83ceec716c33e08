// Stand-in for the map engine's viewport handed to ground overlays (overlay.aj).
package com.google.android.m4b.maps.overlay;

public class aj {
}
