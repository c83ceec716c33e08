package com.google.android.m4b.maps.location;

import android.location.Location;

/**
 * Callback used by clients to receive location updates.
 *
 */
public interface LocationCallback {
  /**
   * Receives each location update delivered for a request.
   */
  void onLocationChanged(Location location);
}
