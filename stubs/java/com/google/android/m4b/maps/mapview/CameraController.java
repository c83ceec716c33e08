// Stand-in for the map engine's camera controller under its readable name
// (mapview.CameraController): ba.a.
package com.google.android.m4b.maps.mapview;

import android.os.Handler;

public class CameraController extends com.google.android.m4b.maps.ba.a {
  public CameraController(MapViewDelegate view, GestureHandler gestures, Handler handler) {
    super(view, gestures, handler);
  }
}
