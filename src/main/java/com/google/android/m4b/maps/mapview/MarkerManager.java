/*
 * Connects marker models to the map's marker layer. create takes the marker layer and layer
 * controller from the view, and the constructor registers this manager as their listener.
 * MarkerSync objects made by a(be) call back into addMarker, removeMarker, drawMarker and the
 * redraw helpers. The ID map lets layer callbacks find the model of a rendered marker. Those
 * callbacks check the thread, resolve the model by marker ID and forward to the model's s()
 * handler, ignoring non-markers and unknown IDs.
 */
package com.google.android.m4b.maps.mapview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;
import android.view.ViewTreeObserver;

import com.google.android.m4b.maps.aa.ax;
import com.google.android.m4b.maps.overlay.o;
import com.google.android.m4b.maps.overlay.q;
import com.google.android.m4b.maps.layer.m;
import com.google.android.m4b.maps.streetview.be;
import com.google.android.m4b.maps.streetview.bf;
import com.google.android.m4b.maps.streetview.ce;

import java.util.List;
import java.util.Map;

public final class MarkerManager implements com.google.android.m4b.maps.bv.d.a, o.a, q.a,
    bf.a {
  private final v mapView;
  private final u markerEngine;
  private final q markerLayer;
  private final o layerController;
  /**
   * Keyed by model ID, which buildMarker also stores on the layer marker and removeMarker reads
   * back through m(); adding an existing ID replaces the earlier model.
   */
  private final Map<String, be> markersById = ax.b();
  private final ce threadChecker;

  private MarkerManager(v mapView, u markerEngine,
      q markerLayer, o layerController, ce threadChecker) {
    this.mapView = mapView;
    this.markerEngine = markerEngine;
    this.markerLayer = markerLayer;
    this.layerController = layerController;
    this.threadChecker = threadChecker;
    // The casts pick which overload registers this as each listener type.
    markerLayer.a((com.google.android.m4b.maps.bv.d.a) this);
    markerLayer.a((q.a) this);
    layerController.a(this);
  }

  public static MarkerManager create(v mapView, u markerEngine,
      ce threadChecker) {
    q markerLayer =
        mapView.a(com.google.android.m4b.maps.bv.r.a.LAYER_MARKERS);
    o layerController = mapView.c();

    return new MarkerManager(mapView, markerEngine, markerLayer,
        layerController, threadChecker);
  }

  protected void requestRedraw() {
    mapView.b();
  }

  protected void refreshLayer() {
    markerLayer.f();
  }

  /**
   * Performs initial add-of-marker-to-map work.
   * 
   * @param sync the sync object to add.
   */
  protected void addMarker(MarkerSync sync) {
    // Uses the sync's current marker, so MarkerSync must build or rebuild that marker before
    // calling.
    markerLayer.a(sync.getMarker());
    be markerModel = sync.getModel();
    markersById.put(markerModel.getId(), markerModel);
    requestRedraw();
  }

  /**
   * Removes the given marker from the map
   * 
   * @param marker to remove
   */
  public void removeMarker(m marker) {
    // Removes the marker from both the ID map and the layer without requesting a redraw, so
    // callers do that.
    markersById.remove(marker.m());
    markerLayer.b(marker);
  }

  /**
   * Draws the marker icon. Safe to call if the MapView hasn't finished laying
   * itself out.
   * 
   * @param sync the associated MarkerSync whose marker needs its icon drawn.
   */
  public final void drawMarker(final MarkerSync sync) {
    // Draw again once the view has a size.
    if (!hasSize()) {
      // Registration doesn't return early, so the draw below still runs now at the current zero
      // size; the listener stays until a layout reports a size, then draws again and removes
      // itself.
      final ViewTreeObserver vto = mapView.d().getViewTreeObserver();
      if (vto.isAlive()) {
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          @SuppressLint("NewApi")
          // We use the new API properly; we just support older devices, too.
          public void onGlobalLayout() {
            if (hasSize()) {
              drawMarker(sync);
              // Remove the listener; your implementation may vary.
              ViewTreeObserver obs = mapView.d().getViewTreeObserver();
              // The removal method has a different name before JELLY_BEAN, hence the version
              // check.
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                obs.removeGlobalOnLayoutListener(this);
              } else {
                obs.removeOnGlobalLayoutListener(this);
              }
            }
          }
        });
      }
    }

    m marker = sync.getMarker();
    be markerModel = sync.getModel();

    // Only markers whose e() is true get an icon drawn through the model's s().b() callback at the
    // view's size; a RemoteException is printed and leaves the icon unchanged.
    if (marker.e()) {
      Bitmap icon = null;
      try {
        icon =
            markerModel.s().b()
                .a(sync.getModel(), mapView.getWidth(), mapView.getHeight());
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      if (icon != null) {
        mapView.a(marker, new com.google.android.m4b.maps.bv.e(icon));
      }
    }
  }

  private boolean hasSize() {
    // The view counts as sized if either dimension is non-zero.
    return mapView.getWidth() != 0 || mapView.getHeight() != 0;
  }

  /**
   * Call this when a marker has changed.
   * 
   * @param sync the sync object whose marker has changed.
   */
  public void onMarkerChanged(MarkerSync sync) {
    m marker = sync.getMarker();
    if (marker.e()) {
      // marker.l() is read under the layer controller's lock, as in isMarkerDirty; when it is true
      // the view's l() is called.
      synchronized (layerController) {
        if (marker.l()) {
          mapView.l();
        }
      }
    }
  }

  protected boolean isMarkerDirty(m marker) {
    synchronized (layerController) {
      return marker.l();
    }
  }

  public com.google.android.m4b.maps.bv.r getMarkerLayer() {
    return markerLayer;
  }

  @Override
  public void a(com.google.android.m4b.maps.bv.c loc) {
    threadChecker.a();
    be markerModel = getMarkerModel(loc);
    if (markerModel != null) {
      // When the model's g() handler returns false, markerEngine.a is called with the marker's c()
      // and 300.
      if (!markerModel.s().g(markerModel)) {
        m marker = asMarker(loc);
        if (marker != null) {
          markerEngine.a(marker.c(), 300);
        }
      }
    }
  }

  @Override
  public void c(m marker) {
    threadChecker.a();
    be markerModel =
        getMarkerModel(marker);
    if (markerModel != null) {
      markerModel.s().d(markerModel);
    }
  }

  @Override
  public void d(m marker) {
    threadChecker.a();
    be markerModel = getMarkerModel(marker);
    if (markerModel != null) {
      markerModel.s().e(markerModel);
    }
  }

  @Override
  public void e(m marker) {
    threadChecker.a();
    be markerModel = getMarkerModel(marker);
    if (markerModel != null) {
      markerModel.s().f(markerModel);
    }
  }

  @Override
  public void b(com.google.android.m4b.maps.bv.c loc) {
    threadChecker.a();
    be markerModel = getMarkerModel(loc);
    if (markerModel != null) {
      markerModel.s().h(markerModel);
    }
  }

  private be getMarkerModel(com.google.android.m4b.maps.bv.c loc) {
    m marker = asMarker(loc);
    if (marker == null) {
      return null;
    }

    String id = marker.m();
    threadChecker.a();
    return markersById.get(id);
  }

  private static m asMarker(
      com.google.android.m4b.maps.bv.c loc) {
    // Layer callbacks can pass objects that aren't markers; those yield null and the callback does
    // nothing.
    if (!(loc instanceof m)) {
      return null;
    }

    return (m) loc;
  }

  @Override
  public List<be> d() {
    return markerLayer.l();
  }

  @Override
  public be.a a(be markerModel) {
    // Each model gets a new MarkerSync bound to this manager, and the sync builds its marker when
    // a() is called.
    return new MarkerSync(markerModel, this);
  }
}
