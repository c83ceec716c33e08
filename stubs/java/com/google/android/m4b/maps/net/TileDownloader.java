// Stand-in for the map engine's tile downloader under its readable name (net.TileDownloader): bu.g.
package com.google.android.m4b.maps.net;

import android.content.Context;

import com.google.android.m4b.maps.cache.ImageCache;
import com.google.android.m4b.maps.config.ClientParameters;
import com.google.android.m4b.maps.streetview.p;

public class TileDownloader extends com.google.android.m4b.maps.bu.g {
  public TileDownloader(Context context, ClientParameters server, Runnable onAuthFailure,
      ImageCache cache, p services) {
    super(context, server, onAuthFailure, cache, services);
  }
}
