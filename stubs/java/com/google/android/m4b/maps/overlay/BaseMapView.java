// Stand-in for the map engine's map view base under its readable name (overlay.BaseMapView): bv.v,
// with readable members and listeners.
package com.google.android.m4b.maps.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.cache.ImageCache;
import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.mapdata.GeoPoint;
import com.google.android.m4b.maps.mapdata.TileType;
import com.google.android.m4b.maps.net.TileDownloader;
import com.google.android.m4b.maps.render.TextScale;

public class BaseMapView extends com.google.android.m4b.maps.bv.v {
  public abstract static class ClickListener implements com.google.android.m4b.maps.bv.v.b {
    public abstract void onLongClick(GeoPoint point);

    public abstract void onClick(GeoPoint point);

    @Override
    public final void a(af point) {
      onLongClick(new GeoPoint(point.f(), point.g()));
    }

    @Override
    public final void b(af point) {
      onClick(new GeoPoint(point.f(), point.g()));
    }
  }

  public abstract static class TapHandler implements com.google.android.m4b.maps.bv.v.a {
    public abstract boolean onTap(GeoPoint point);

    public abstract boolean onLongTap(GeoPoint point);

    @Override
    public final boolean a(af point) {
      return onTap(new GeoPoint(point.f(), point.g()));
    }

    @Override
    public final boolean b(af point) {
      return onLongTap(new GeoPoint(point.f(), point.g()));
    }
  }

  public BaseMapView(Context context, Resources res, TextView copyright, int backgroundColor,
      ImageCache cache, TileDownloader downloader) {
    super(context, res, copyright, backgroundColor, cache, downloader);
  }

  public void setViewport(Viewport viewport) {
    a(viewport);
  }

  public void setInteractive(boolean interactive) {
    i(interactive);
  }

  public void setStandalone(boolean standalone) {
    j(standalone);
  }

  public void addLayer(com.google.android.m4b.maps.bv.r layer) {
    a(layer);
  }

  public void removeLayer(com.google.android.m4b.maps.bv.r layer) {
    b(layer);
  }

  public void setClickListener(ClickListener listener) {
    a(listener);
  }

  public void setTapHandler(TapHandler handler) {
    a(handler);
  }

  public boolean isScrollable() {
    return u();
  }

  public Camera getCamera() {
    return (Camera) y();
  }

  /** The tile type of the layer the map is drawn from, or null. */
  public TileType getCurrentTileType() {
    TileLayer layer = (TileLayer) z();
    return layer == null ? null : layer.getTileType();
  }

  public void setRenderMode(RenderMode mode) {
    a(com.google.android.m4b.maps.bv.i.valueOf(mode.name()));
  }

  public void setTextScale(TextScale scale) {
    a(scale.a());
  }

  public void destroy() {
    a();
  }

  public void onFocusChanged(boolean gainFocus, boolean interactive) {
    a(gainFocus, interactive);
  }

  public void onScroll(float dx, float dy) {
    a(dx, dy);
  }
}
