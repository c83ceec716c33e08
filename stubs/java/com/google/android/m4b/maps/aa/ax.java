// Stand-in for the map SDK's map helper (aa.ax): makes a new hash map.
package com.google.android.m4b.maps.aa;

import java.util.HashMap;
import java.util.Map;

public final class ax {
  public static <K, V> Map<K, V> b() {
    return new HashMap<K, V>();
  }
}
