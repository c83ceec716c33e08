// Stand-in for the map engine's tile downloader and style provider (bu.g; net.TileDownloader is its
// readable name): hands out the style table of the layers. No tile is fetched here, so the
// authentication failure callback it is given never runs.
package com.google.android.m4b.maps.bu;

import android.content.Context;

import com.google.android.m4b.maps.bm.bg;
import com.google.android.m4b.maps.config.ClientParameters;
import com.google.android.m4b.maps.overlay.as;
import com.google.android.m4b.maps.streetview.p;

public class g {
  /** The label styles, per zoom and layer type. */
  public static class a {
    public as a(int zoom, bg layer) {
      return new as();
    }
  }

  private final a styles = new a();
  private final Runnable onAuthFailure;

  public g(Context context, ClientParameters server, Runnable onAuthFailure,
      com.google.android.m4b.maps.cf.d cache, p services) {
    this.onAuthFailure = onAuthFailure;
  }

  public a a() {
    return styles;
  }
}
