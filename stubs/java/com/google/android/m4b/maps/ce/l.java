// Stand-in for the map engine's camera handler (ce.l; streetview.CameraHandler is its readable name).
package com.google.android.m4b.maps.ce;

import com.google.android.m4b.maps.streetview.CameraHandler;

public class l implements CameraHandler {
}
