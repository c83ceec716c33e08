// Stand-in for the map SDK's indoor session under its readable name (streetview.CompassController):
// streetview.ah.
package com.google.android.m4b.maps.streetview;

public interface CompassController {
}
