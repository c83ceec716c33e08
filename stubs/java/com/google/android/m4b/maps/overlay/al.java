// Stand-in for the map engine's tile layer under its obfuscated name (overlay.al; TileLayer is its
// readable name): the layer factories and members that the obfuscated map view calls, each made
// by overlay.TileOverlay.
package com.google.android.m4b.maps.overlay;

import android.content.res.Resources;

import com.google.android.m4b.maps.bm.bg;
import com.google.android.m4b.maps.tile.TileSource;

public interface al extends com.google.android.m4b.maps.bv.r {
  /** A labelled vector layer. */
  static am a(Resources res, bg type, com.google.android.m4b.maps.cf.d cache,
      com.google.android.m4b.maps.bu.g downloader) {
    return new TileOverlay(type.a(), null);
  }

  /** A raster layer. */
  static al b(bg type, Resources res, com.google.android.m4b.maps.cf.d cache,
      com.google.android.m4b.maps.bu.g downloader) {
    return new TileOverlay(type.a(), null);
  }

  static al a(bg type, Resources res, com.google.android.m4b.maps.cf.d cache,
      com.google.android.m4b.maps.bu.g downloader) {
    return new TileOverlay(type.a(), null);
  }

  /** The indoor layer over the indoor engine. */
  static al a(Resources res, com.google.android.m4b.maps.bk.i engine,
      com.google.android.m4b.maps.cf.d cache, com.google.android.m4b.maps.bu.g downloader) {
    return TileOverlay.indoor(engine);
  }

  /** A layer of the type over another layer's source. */
  static al a(TileSource source, bg type, Resources res, com.google.android.m4b.maps.cf.d cache,
      com.google.android.m4b.maps.bu.g downloader) {
    return new TileOverlay(type.a(), source);
  }

  /** The source of the layer's tiles. */
  TileSource p();

  void a(com.google.android.m4b.maps.bm.c credentials);
}
