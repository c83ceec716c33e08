// Stand-in for the map SDK's access to its indoor engine under a readable name
// (engine.EngineProvider): bk.i's.
package com.google.android.m4b.maps.engine;

import com.google.android.m4b.maps.bk.i;

public final class EngineProvider {
  private EngineProvider() {
  }

  public static i get() {
    return i.a();
  }
}
