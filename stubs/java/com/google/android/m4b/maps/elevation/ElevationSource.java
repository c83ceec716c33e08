// Stand-in for the map engine's source of level altitudes (elevation.ElevationSource).
package com.google.android.m4b.maps.elevation;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.model.GeoPoint;

public interface ElevationSource {
  float getAltitude(Camera camera, GeoPoint point);
}
