// Stand-in for the map engine's layer cache and set-up under its obfuscated name (overlay.ao):
// overlay.LayerCache, and the engine's one-time set-up, which reads nothing here: the resource it
// is given is opaque and is not decoded.
package com.google.android.m4b.maps.overlay;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.m4b.maps.bm.bg;
import com.google.android.m4b.maps.config.ClientParameters;

public final class ao {
  private ao() {
  }

  public static void a(bg type, Context context, Resources res, ClientParameters server,
      com.google.android.m4b.maps.cf.d cache) {
    LayerCache.preload(type.a(), context, res, server, cache);
  }

  /** Sets up the engine for the layer types, with its data resource. */
  public static void a(Context context, Resources res, bg[] types, int dataResource,
      ClientParameters server, com.google.android.m4b.maps.cf.d cache,
      com.google.android.m4b.maps.bu.g downloader) {
  }

  public static void d() {
    LayerCache.clearAll();
  }
}
