// Stand-in for the map engine's tile requester (overlay.TileRequester): no fetch is ever pending.
package com.google.android.m4b.maps.overlay;

public class TileRequester {
  public void interrupt(boolean cancelQueued, boolean cancelRunning) {
  }
}
