// Stand-in for the map engine's layer marker (layer.m): where a marker is, its icon and anchors in
// pixels, its title and snippet, how it is shown, and whether its info window is open.
package com.google.android.m4b.maps.layer;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.streetview.be;

public class m extends com.google.android.m4b.maps.bv.c {
  private af position;
  private final Bitmap icon;
  private int anchorX;
  private int anchorY;
  private int infoAnchorX;
  private int infoAnchorY;
  private String title;
  private String snippet;
  private String id;
  private boolean draggable;
  private boolean flat;
  private boolean hidden;
  private float rotation;
  private float alpha = 1f;
  private boolean infoWindowShown;
  private be model;

  public m(af position, Bitmap icon, Bitmap shadow, int anchorX, int anchorY, String title,
      String snippet, boolean draggable) {
    this.position = position;
    this.icon = icon;
    this.anchorX = anchorX;
    this.anchorY = anchorY;
    this.title = title;
    this.snippet = snippet;
    this.draggable = draggable;
  }

  public synchronized void a(af position) {
    this.position = position;
  }

  public synchronized af c() {
    return position;
  }

  /** The position in microdegrees. */
  public synchronized com.google.android.m4b.maps.av.b i() {
    com.google.android.m4b.maps.model.LatLng latLng = com.google.android.m4b.maps.mapview.b.a(position);
    return new com.google.android.m4b.maps.av.b((int) Math.round(latLng.latitude * 1e6),
        (int) Math.round(latLng.longitude * 1e6));
  }

  public Bitmap j() {
    return icon;
  }

  /** The icon anchor in pixels. */
  public void a(int x, int y) {
    anchorX = x;
    anchorY = y;
  }

  /** The info window anchor in pixels. */
  public void b(int x, int y) {
    infoAnchorX = x;
    infoAnchorY = y;
  }

  public void a(String title) {
    this.title = title;
  }

  public void b(String snippet) {
    this.snippet = snippet;
  }

  public void c(String id) {
    this.id = id;
  }

  public String m() {
    return id;
  }

  public void a(boolean draggable) {
    this.draggable = draggable;
  }

  public void c(boolean flat) {
    this.flat = flat;
  }

  public void b(boolean hidden) {
    this.hidden = hidden;
  }

  public void a(float rotation) {
    this.rotation = rotation;
  }

  public void b(float alpha) {
    this.alpha = alpha;
  }

  public void a(be model) {
    this.model = model;
  }

  public be getModel() {
    return model;
  }

  /** Whether the marker is shown. */
  public boolean e() {
    return !hidden;
  }

  /** Whether its info window is open. */
  public synchronized boolean l() {
    return infoWindowShown;
  }

  public synchronized void d(boolean shown) {
    infoWindowShown = shown;
  }

  /** The icon's bounds in pixels, around the anchor at (0, 0). */
  public Rect p() {
    return new Rect(-anchorX, -anchorY, icon.getWidth() - anchorX, icon.getHeight() - anchorY);
  }
}
