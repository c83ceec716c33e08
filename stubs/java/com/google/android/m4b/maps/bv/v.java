// Stand-in for the map engine's map view base (bv.v; overlay.BaseMapView is its readable name): a
// plain view in the map's background colour that keeps the map's layers, its marker layer, the
// viewport its camera comes from, its listeners, and the info window shown. The engine's GL
// drawing, gestures and accessibility are not rebuilt: nothing is drawn and no touch becomes a tap.
package com.google.android.m4b.maps.bv;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.overlay.al;
import com.google.android.m4b.maps.overlay.ap;
import com.google.android.m4b.maps.overlay.q;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class v extends View {
  /** Handles taps before the map does; true when taken. */
  public interface a {
    boolean a(af point);

    boolean b(af point);
  }

  /** Told of long clicks (a) and clicks (b) on the map. */
  public interface b {
    void a(af point);

    void b(af point);
  }

  private final List<r> layers = new CopyOnWriteArrayList<r>();
  private final List<com.google.android.m4b.maps.overlay.af> readyListeners =
      new CopyOnWriteArrayList<com.google.android.m4b.maps.overlay.af>();
  private final q markers = new q();
  private final TextView copyright;
  private ap viewport;
  private boolean interactive;
  private boolean standalone;
  private b clickListener;
  private a tapHandler;
  private i renderMode = i.NORMAL;
  private com.google.android.m4b.maps.cc.c textScale = com.google.android.m4b.maps.cc.c.t;
  private com.google.android.m4b.maps.layer.m infoWindowMarker;
  private e infoWindow;

  public v(Context context, Resources res, TextView copyright, int backgroundColor,
      com.google.android.m4b.maps.cf.d cache, com.google.android.m4b.maps.bu.g downloader) {
    super(context);
    this.copyright = copyright;
    this.viewport = new ap(res);
    setBackgroundColor(backgroundColor);
  }

  public void a(r layer) {
    layers.add(layer);
  }

  public void b(r layer) {
    layers.remove(layer);
  }

  public void i(boolean interactive) {
    this.interactive = interactive;
  }

  public void j(boolean standalone) {
    this.standalone = standalone;
  }

  public void a(ap viewport) {
    this.viewport = viewport;
  }

  /** Whether the map can be moved by the user. */
  public boolean u() {
    return interactive;
  }

  /** The camera of the view as it is now. */
  public com.google.android.m4b.maps.bx.b y() {
    af target = viewport.b();
    return new Camera(new GeoPoint(target.f(), target.g()), viewport.c(), 0, 0, getWidth(),
        getHeight(), getResources().getDisplayMetrics().density);
  }

  /** The first tile layer, which the map is drawn from, or null. */
  public al z() {
    for (r layer : layers) {
      if (layer instanceof al) {
        return (al) layer;
      }
    }
    return null;
  }

  public void a(b listener) {
    clickListener = listener;
  }

  public void a(a handler) {
    tapHandler = handler;
  }

  public void a(i mode) {
    renderMode = mode;
  }

  public void a(com.google.android.m4b.maps.cc.c scale) {
    textScale = scale;
  }

  /** The view was shown or hidden; with no render loop here there is nothing to start or stop. */
  public void a(boolean visible, boolean topVisibleChanged) {
  }

  /** Moves the camera target by a scroll of the given pixels. */
  public void a(float dx, float dy) {
    float unitsPerPixel = y().getWorldUnitsPerPixel();
    af target = viewport.b();
    viewport.a(new af(target.f() + Math.round(dx * unitsPerPixel),
        target.g() - Math.round(dy * unitsPerPixel)));
  }

  public void a() {
    l();
    layers.clear();
    readyListeners.clear();
  }

  public o c() {
    return y().f();
  }

  public q a(r.a kind) {
    return markers;
  }

  public synchronized void l() {
    if (infoWindowMarker != null) {
      infoWindowMarker.d(false);
    }
    infoWindowMarker = null;
    infoWindow = null;
  }

  public synchronized void a(com.google.android.m4b.maps.layer.m marker, e image) {
    if (infoWindowMarker != marker) {
      l();
    }
    infoWindowMarker = marker;
    infoWindow = image;
    marker.d(true);
  }

  public void a(com.google.android.m4b.maps.overlay.af listener) {
    readyListeners.add(listener);
  }

  /** A snapshot of the map with the view's own overlays; this view draws none over it. */
  public Bitmap a(Bitmap snapshot) {
    return snapshot;
  }
}
