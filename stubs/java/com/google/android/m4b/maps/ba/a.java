// Stand-in for the map engine's camera controller (ba.a; mapview.CameraController is its readable
// name): the map delegate's entry to the view's camera. Camera animation is the engine's work and
// is not rebuilt.
package com.google.android.m4b.maps.ba;

import android.os.Handler;

import com.google.android.m4b.maps.mapview.u;
import com.google.android.m4b.maps.mapview.v;

public class a extends com.google.android.m4b.maps.ce.l {
  protected final v view;
  protected final u gestures;
  protected final Handler handler;

  public a(v view, u gestures, Handler handler) {
    this.view = view;
    this.gestures = gestures;
    this.handler = handler;
  }
}
