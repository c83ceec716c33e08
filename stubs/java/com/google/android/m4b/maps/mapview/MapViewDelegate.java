// Stand-in for the map SDK's map view contract under its readable name (mapview.MapViewDelegate):
// mapview.v with readable members; v's own members run the readable ones.
package com.google.android.m4b.maps.mapview;

import android.view.View;

import com.google.android.m4b.maps.internal.OnMapClickListener;
import com.google.android.m4b.maps.internal.OnMapLongClickListener;
import com.google.android.m4b.maps.streetview.CameraHandler;
import com.google.android.m4b.maps.streetview.CompassController;
import com.google.android.m4b.maps.streetview.MapController;
import com.google.android.m4b.maps.streetview.MarkerSupport;
import com.google.android.m4b.maps.streetview.OverlaySupport;
import com.google.android.m4b.maps.streetview.TileService;
import com.google.android.m4b.maps.streetview.ah;
import com.google.android.m4b.maps.streetview.bf;
import com.google.android.m4b.maps.streetview.bh;
import com.google.android.m4b.maps.streetview.bj;
import com.google.android.m4b.maps.streetview.bu;

public interface MapViewDelegate extends v {
  interface GestureCallback {
    boolean onTap();
  }

  void destroy();

  void pause();

  void setMapEventListener(OnMapClickListener listener);

  void setMapLoadListener(OnMapLongClickListener listener);

  void setGestureCallback(GestureCallback callback);

  Projection getProjection();

  View asView();

  CameraHandler getCameraController();

  MarkerSupport.TouchController getTouchController();

  TileService getTileManager();

  OverlaySupport.OverlayManager getOverlayManager();

  CompassController getCompassHelper();

  MapController getMapController();

  boolean setTrafficEnabled(boolean enabled);

  boolean setAerialEnabled(boolean enabled);

  boolean setTerrainEnabled(boolean enabled);

  void setMapType(int mapType);

  void clearCaches();

  @Override
  default void b() {
    pause();
  }

  @Override
  default void a(com.google.android.m4b.maps.x.r listener) {
    setMapEventListener(listener);
  }

  @Override
  default void a(com.google.android.m4b.maps.x.t listener) {
    setMapLoadListener(listener);
  }

  @Override
  default void a(final v.a callback) {
    setGestureCallback(callback == null ? null : new GestureCallback() {
      @Override
      public boolean onTap() {
        return callback.f();
      }
    });
  }

  @Override
  default View d() {
    return asView();
  }

  @Override
  default com.google.android.m4b.maps.ce.l e() {
    return (com.google.android.m4b.maps.ce.l) getCameraController();
  }

  @Override
  default bf.a f() {
    return (bf.a) getTouchController();
  }

  @Override
  default bj g() {
    return (bj) getTileManager();
  }

  @Override
  default bh.a h() {
    return (bh.a) getOverlayManager();
  }

  @Override
  default ah i() {
    return (ah) getCompassHelper();
  }

  @Override
  default bu j() {
    return (bu) getMapController();
  }

  @Override
  default boolean a(boolean enabled) {
    return setTrafficEnabled(enabled);
  }

  @Override
  default boolean b(boolean enabled) {
    return setAerialEnabled(enabled);
  }

  @Override
  default boolean c(boolean enabled) {
    return setTerrainEnabled(enabled);
  }

  @Override
  default void a(int mapType) {
    setMapType(mapType);
  }

  @Override
  default void k() {
    clearCaches();
  }
}
