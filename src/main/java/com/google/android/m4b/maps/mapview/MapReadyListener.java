/*
 * Follows lifecycle callbacks from the map view and tells the frame requester whether the map is
 * ready. Each stage callback clears the previous flag, sets the next one (created, started,
 * paused, rendered) and passes false. Only a(boolean) clears the last flag and records the
 * map-ready value. It passes true only when every stage flag is clear and that value is true.
 * attach registers the new listener with the view.
 */
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.overlay.af;
import com.google.android.m4b.maps.streetview.as;

public class MapReadyListener extends af {

  private static final String tag = MapReadyListener.class.getSimpleName();

  private final as frameRequester;

  private boolean isCreated = false;
  private boolean isStarted = false;
  private boolean isPaused = false;
  private boolean isRendered = false;
  private boolean mapReady = false;

  private MapReadyListener(as frameRequester) {
    this.frameRequester = frameRequester;
  }

  public static MapReadyListener attach(v mapView, as frameRequester) {
    MapReadyListener listener = new MapReadyListener(frameRequester);
    mapView.a(listener);
    return listener;
  }
  
  /**
   * True only after the full sequence, because each step clears the flag set by the one before;
   * e.g. onCreate, b, c, d and then a(true) leave all four flags clear with mapReady true.
   */
  private synchronized boolean isReady() {
    return
        !isCreated &&
        !isStarted &&
        !isPaused &&
        !isRendered &&
        mapReady;
  }

  public void onCreate() {
    synchronized(this) {
      this.isCreated = true;
    }
    // The requester is called after the lock is released, so each flag update is atomic but the
    // notification is not.
    this.frameRequester.a(false);
  }

  @Override
  public void b() {
    synchronized(this) {
      this.isCreated = false;
      this.isStarted = true;
    }
    this.frameRequester.a(false);
  }

  @Override
  public void c() {
    synchronized(this) {
      this.isStarted = false;
      this.isPaused = true;
    }
    this.frameRequester.a(false);
  }

  @Override
  protected void d() {
    synchronized(this) {
      this.isPaused = false;
      this.isRendered = true;
    }
    this.frameRequester.a(false);
  }

  @Override
  protected boolean a(boolean isMapReady) {
    synchronized(this) {
      this.isRendered = false;
      this.mapReady = isMapReady;
    }
    this.frameRequester.a(isReady());
    return false;
  }
}
