// Stand-in for the map SDK's map helper under another readable name: the same as aa.ax.
package com.google.android.m4b.maps.collect;

import com.google.android.m4b.maps.aa.ax;

import java.util.Map;

public final class MapFactory {
  public static <K, V> Map<K, V> newHashMap() {
    return ax.b();
  }
}
