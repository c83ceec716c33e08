// Stand-in for the map engine's overlay controller (overlay.o): keeps the listeners it is given,
// and is the lock the render thread and the marker code share.
package com.google.android.m4b.maps.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class o {
  public interface a {
  }

  private final List<a> listeners = new CopyOnWriteArrayList<a>();

  public void a(a listener) {
    listeners.add(listener);
  }
}
