// Stand-in for the map engine's info window support (streetview.bh; OverlaySupport is its readable
// name): bh.a is the info window controller's contract.
package com.google.android.m4b.maps.streetview;

public interface bh {
    interface a extends OverlaySupport.OverlayManager {
    }
}
