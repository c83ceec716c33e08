// Stand-in for the map SDK's map helper under its readable name: the same as aa.ax.
package com.google.android.m4b.maps.util;

import com.google.android.m4b.maps.aa.ax;

import java.util.Map;

public final class MapUtil {
  public static <K, V> Map<K, V> newMap() {
    return ax.b();
  }
}
