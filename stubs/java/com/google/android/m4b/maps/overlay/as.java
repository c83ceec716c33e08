// Stand-in for the map engine's label style of a layer (overlay.as): gives no size or zoom
// override (-1).
package com.google.android.m4b.maps.overlay;

public class as {
  public float d(float size) {
    return -1;
  }

  public float e(float zoom) {
    return -1;
  }
}
