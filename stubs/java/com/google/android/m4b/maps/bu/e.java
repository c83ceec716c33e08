// Stand-in for the map SDK's bounded map (bu.e): keeps at most a given number of entries and drops
// the least recently used one first.
package com.google.android.m4b.maps.bu;

import java.util.LinkedHashMap;
import java.util.Map;

public class e<K, V> {
  private final Map<K, V> map;

  public e(final int maxSize) {
    map = new LinkedHashMap<K, V>(16, 0.75f, true) {
      @Override
      protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
      }
    };
  }

  public V b(K key) {
    return map.get(key);
  }

  public void c(K key, V value) {
    map.put(key, value);
  }

  public void c(K key) {
    map.remove(key);
  }

  public void a() {
    map.clear();
  }
}
