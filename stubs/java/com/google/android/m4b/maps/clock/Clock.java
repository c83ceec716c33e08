// Stand-in for the map engine's clock under its readable name: the time of aw.b.
package com.google.android.m4b.maps.clock;

import com.google.android.m4b.maps.aw.b;

public final class Clock {
  private static final Clock instance = new Clock();

  public static Clock getInstance() {
    return instance;
  }

  public static long now() {
    return b.c();
  }
}
