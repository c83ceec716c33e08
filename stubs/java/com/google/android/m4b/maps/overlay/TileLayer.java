// Stand-in for the map engine's tile layer under its readable name (overlay.TileLayer): overlay.al,
// with readable factories and members, each made by overlay.TileOverlay.
package com.google.android.m4b.maps.overlay;

import android.content.res.Resources;

import com.google.android.m4b.maps.cache.ImageCache;
import com.google.android.m4b.maps.mapdata.ClientCredentials;
import com.google.android.m4b.maps.mapdata.TileType;
import com.google.android.m4b.maps.net.TileDownloader;
import com.google.android.m4b.maps.tile.TileSource;

public interface TileLayer extends al, RenderLayer {
  static LabeledTileLayer createVectorLayer(Resources res, TileType type, ImageCache cache,
      TileDownloader downloader) {
    return new TileOverlay(type, null);
  }

  static TileLayer createRasterLayer(TileType type, Resources res, ImageCache cache,
      TileDownloader downloader) {
    return new TileOverlay(type, null);
  }

  static TileLayer createLayer(TileType type, Resources res, ImageCache cache,
      TileDownloader downloader) {
    return new TileOverlay(type, null);
  }

  static TileLayer createAerialLayer(Resources res, com.google.android.m4b.maps.bk.i engine,
      ImageCache cache, TileDownloader downloader) {
    return TileOverlay.indoor(engine);
  }

  static TileLayer createFromSource(TileSource source, TileType type, Resources res,
      ImageCache cache, TileDownloader downloader) {
    return new TileOverlay(type, source);
  }

  TileType getTileType();

  default TileSource getSource() {
    return p();
  }

  default void setCredentials(ClientCredentials credentials) {
    a(credentials);
  }
}
