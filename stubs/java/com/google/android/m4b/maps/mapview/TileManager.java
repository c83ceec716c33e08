// Stand-in for the map engine's shape layer under its readable name (mapview.TileManager):
// mapview.m.
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.cache.ImageCache;
import com.google.android.m4b.maps.config.ClientParameters;
import com.google.android.m4b.maps.net.TileDownloader;
import com.google.android.m4b.maps.overlay.RenderLayer;

import java.util.concurrent.ScheduledExecutorService;

public class TileManager extends m implements RenderLayer {
  public TileManager(MapViewDelegate view, ScheduledExecutorService executor,
      ClientParameters parameters, ImageCache cache, TileDownloader downloader) {
    super(view, executor, parameters, cache, downloader);
  }
}
