// Stand-in for the map engine's indoor engine (bk.i; engine.EngineProvider hands it out): the indoor
// building in focus and the level shown of each building, told to its listeners. No indoor data is
// fetched here, so a building comes into focus only when one is given to a(building).
package com.google.android.m4b.maps.bk;

import com.google.android.m4b.maps.indoor.IndoorManager;
import com.google.android.m4b.maps.streetview.ae;
import com.google.android.m4b.maps.streetview.ai;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class i extends IndoorManager {
  private static final i instance = new i();

  private final List<ai> listeners = new CopyOnWriteArrayList<ai>();
  private final Map<com.google.android.m4b.maps.av.a.c, com.google.android.m4b.maps.av.c> levels =
      new HashMap<com.google.android.m4b.maps.av.a.c, com.google.android.m4b.maps.av.c>();
  private ae focused;

  public static i a() {
    return instance;
  }

  public void a(ai listener) {
    listeners.add(listener);
  }

  /** The building in focus, or null. */
  public synchronized ae c() {
    return focused;
  }

  /** The level shown of the building, or null while none was chosen. */
  public synchronized com.google.android.m4b.maps.av.c a(com.google.android.m4b.maps.av.a.c building) {
    return levels.get(building);
  }

  /** The level a building shows while none was chosen. */
  public static int c(ae building) {
    return building.c();
  }

  /** Whether a tap on the building picks one of its levels rather than the map. */
  public static boolean d(ae building) {
    return building.d();
  }

  /** Brings the building into focus. */
  public void a(ae building) {
    synchronized (this) {
      focused = building;
    }
    for (ai listener : listeners) {
      listener.a(building);
    }
  }

  /** Shows the level in the building in focus. */
  public void a(com.google.android.m4b.maps.av.c level) {
    synchronized (this) {
      if (focused == null || focused.b(level) < 0) {
        return;
      }
      levels.put(focused.a(), level);
    }
    for (ai listener : listeners) {
      listener.a();
    }
  }
}
