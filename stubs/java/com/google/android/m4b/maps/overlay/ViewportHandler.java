// Stand-in for the map engine's viewport handler under its readable name
// (overlay.ViewportHandler): overlay.ar.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.config.ClientParameters;

public class ViewportHandler extends ar {
  public interface Listener extends ar.b {
  }

  public interface Callback extends ar.a {
  }

  public ViewportHandler(ClientParameters server) {
    super(server);
  }

  public void setListener(Listener listener) {
    a(listener);
  }

  public void setCallback(Callback callback) {
    a(callback);
  }
}
