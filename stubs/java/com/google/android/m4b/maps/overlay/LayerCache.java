// Stand-in for the map engine's cache of prefetch layers (overlay.LayerCache; overlay.ao is its
// obfuscated name): the layers of the prefetch tile types, made once and kept across map views
// until cleared.
package com.google.android.m4b.maps.overlay;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.m4b.maps.config.ClientParameters;
import com.google.android.m4b.maps.mapdata.TileType;

import java.util.EnumMap;
import java.util.Map;

public final class LayerCache {
  private static final Map<TileType, TileLayer> layers = new EnumMap<TileType, TileLayer>(TileType.class);

  private LayerCache() {
  }

  public static synchronized void preload(TileType type, Context context, Resources res,
      ClientParameters server, com.google.android.m4b.maps.cf.d cache) {
    if (!layers.containsKey(type)) {
      layers.put(type, new TileOverlay(type, null));
    }
  }

  public static synchronized void clearAll() {
    layers.clear();
  }
}
