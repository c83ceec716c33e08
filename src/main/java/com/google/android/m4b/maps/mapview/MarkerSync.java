/*
 * a() builds a layer marker from the model's properties and registers it through the manager.
 * a(int) then patches that marker for each change bit, replacing it entirely when bit 2 is set,
 * and b() removes it. The marker field stays null until a() runs, so the other callbacks need a()
 * called first. Anchors held as fractions become pixel offsets from the icon size, and e() copies
 * the marker's position back into the model.
 */
package com.google.android.m4b.maps.mapview;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.m4b.maps.layer.m;
import com.google.android.m4b.maps.streetview.be;
import com.google.android.m4b.maps.model.LatLng;

/**
 * Synchronizes changes between {@link be} and layer
 * {@link m} objects.
 */
public final class MarkerSync implements be.a {
  private final be model;
  private final MarkerManager manager;
  private m marker;

  public MarkerSync(be markerModel, MarkerManager markerManager) {
    model = markerModel;
    manager = markerManager;
  }

  @Override
  public void a() {
    Bitmap icon = model.c();
    marker =
        buildMarker(model.getId(), model.b(), icon, model.e(), model.g(),
            model.i(), model.k(), model.n(), model.o(), model.p(), model.q(),
            model.r());
    manager.addMarker(this);
    manager.requestRedraw();
  }

  // Carefully apply only the changes from the flags set
  @Override
  public void a(int changes) {
    // Bits are independent and checked in turn, so one mask can apply several updates; e.g. 0x9
    // both moves the marker and updates its visibility.
    if ((changes & 1) != 0) {
      LatLng position = model.getPosition();
      marker.a(b.b(position));
      manager.refreshLayer();
      manager.requestRedraw();
    }

    if ((changes & 2) != 0) {
      String title = model.getTitle();
      String snippet = model.getSnippet();
      // Bit 2 replaces the marker: the old one leaves the layer and ID map, and a new one built
      // from the model gets the title and snippet before it is re-added.
      manager.removeMarker(marker);
      m newMarker =
          buildMarker(model.getId(), model.b(), model.c(),
              model.d(), model.f(), model.h(), model.j(),
              model.n(), model.o(), model.p(),
              model.q(), model.r());
      newMarker.a(title);
      newMarker.b(snippet);
      marker = newMarker;
      // buildMarker worries about everything else but markerManager
      // additionally maintains a map of markers by ID which needs updating.
      manager.addMarker(this);
      manager.requestRedraw();
    }

    if ((changes & 4) != 0) {
      float anchorU = model.e();
      float anchorV = model.g();
      // Fractions scale by the marker's current j() bitmap; e.g. 0.5 on a 48-pixel-wide icon gives
      // 24.
      marker.a(Math.round(anchorU * marker.j().getWidth()),
          Math.round(anchorV * marker.j().getHeight()));
      manager.requestRedraw();
    }

    if ((changes & 8) != 0) {
      boolean visible = model.p();
      // The layer flag is the inverse of visibility, as in buildMarker.
      marker.b(!visible);
      manager.requestRedraw();
    }

    if ((changes & 0x10) != 0) {
      marker.a(model.q());
      manager.requestRedraw();
    }

    if ((changes & 0x40) != 0) {
      boolean flat = model.o();
      // Turning flat off first passes through onMarkerChanged, before the flag changes.
      if (!flat) {
        manager.onMarkerChanged(this);
      }
      marker.c(flat);
      manager.requestRedraw();
      manager.refreshLayer();
    }

    if ((changes & 0x400) != 0) {
      marker.b(model.r());
      manager.requestRedraw();
    }

    if ((changes & 0x200) != 0) {
      float infoAnchorU = model.i();
      float infoAnchorV = model.k();
      marker.b(Math.round(infoAnchorU * marker.j().getWidth()),
          Math.round(infoAnchorV * marker.j().getHeight()));
      manager.requestRedraw();
    }

    if ((changes & 0x80) != 0) {
      String iconName = model.l();
      marker.a(iconName);
      manager.requestRedraw();
    }

    if ((changes & 0x20) != 0) {
      // Bit 0x20 updates the value buildMarker takes as draggable and, unlike the other bits,
      // requests no redraw.
      marker.a(model.n());
    }

    if ((changes & 0x100) != 0) {
      marker.b(model.m());
      manager.requestRedraw();
    }
  }

  @Override
  public void b() {
    manager.removeMarker(marker);
    manager.requestRedraw();
  }

  /**
   * @return newly created marker for the model this MarkerSync represents.
   */
  private m buildMarker(String id, LatLng position, Bitmap iconBitmap,
      float iconAnchorU, float iconAnchorV,
      float infoAnchorU, float infoAnchorV,
      boolean draggable, boolean flat, boolean visible,
      float rotation, float alpha) {
    // Anchor fractions become pixel offsets from the bitmap size; e.g. an anchor of (0.5, 1.0) on
    // a 40 by 60 icon gives (20, 60).
    int iconU = Math.round(iconBitmap.getWidth() * iconAnchorU);
    int iconV = Math.round(iconBitmap.getHeight() * iconAnchorV);
    m newMarker =
        new m(b.b(position),
            iconBitmap, null, iconU, iconV, null, null, false);
    newMarker.c(id);
    newMarker.a(draggable);
    newMarker.c(flat);
    newMarker.b(!visible);
    newMarker.a(rotation);
    int offsetU = Math.round(iconBitmap.getWidth() * infoAnchorU);
    int offsetV = Math.round(iconBitmap.getHeight() * infoAnchorV);
    newMarker.b(offsetU, offsetV);
    newMarker.b(alpha);
    // The marker also keeps a reference to its model.
    newMarker.a(model);
    return newMarker;
  }

  @Override
  public void c() {
    manager.drawMarker(this);
    manager.requestRedraw();
  }

  @Override
  public void d() {
    manager.onMarkerChanged(this);
    manager.requestRedraw();
  }

  @Override
  public void e() {
    be markerModel = model;
    com.google.android.m4b.maps.av.b syncLatLng = marker.i();
    // The marker's integer a() and b() values are scaled by 1e-6 into the LatLng; e.g. 37422000
    // becomes 37.422.
    markerModel
          .a(new LatLng(syncLatLng.a() * 1e-6, syncLatLng.b() * 1e-6));
  }

  @Override
  public boolean f() {
    return manager.isMarkerDirty(marker);
  }

  public m getMarker() {
    return marker;
  }

  public be getModel() {
    return model;
  }

  @Override
  public Rect i() {
    return marker.p();
  }
}
