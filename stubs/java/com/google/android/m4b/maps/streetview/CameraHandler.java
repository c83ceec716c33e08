// Stand-in for the map engine's camera handler under its readable name (streetview.CameraHandler):
// ce.l.
package com.google.android.m4b.maps.streetview;

public interface CameraHandler {
}
