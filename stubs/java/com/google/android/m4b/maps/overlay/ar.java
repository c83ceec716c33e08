// Stand-in for the map engine's viewport handler (overlay.ar; overlay.ViewportHandler is its
// readable name): keeps the listener of viewport changes and the indoor callback. The engine's
// camera updates are not rebuilt, so neither is told of any.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.config.ClientParameters;

public class ar {
  /** Told of indoor changes in view. */
  public interface a {
  }

  /** Told of viewport changes. */
  public interface b {
  }

  private b listener;
  private a callback;

  public ar(ClientParameters server) {
  }

  public synchronized void a(b listener) {
    this.listener = listener;
  }

  public synchronized void a(a callback) {
    this.callback = callback;
  }
}
