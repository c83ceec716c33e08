// Stand-in for the map engine's info window support under its readable name
// (streetview.OverlaySupport): streetview.bh.
package com.google.android.m4b.maps.streetview;

public interface OverlaySupport {
    interface OverlayManager {
    }
}
