/*
 * Converts between screen pixels and LatLng through the camera, and reports the visible region of
 * the rectangle given at construction. Converting a screen point returns null when the camera
 * yields no world point for that pixel.
 */
package com.google.android.m4b.maps.mapview;

import android.graphics.Point;

import com.google.android.m4b.maps.mapview.b;
import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.bp;
import com.google.android.m4b.maps.bm.bq;
import com.google.android.m4b.maps.streetview.bo;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.model.VisibleRegion;

public final class Projection implements bo.a {
    private final com.google.android.m4b.maps.bx.b camera;

    final private int left;
    final private int top;
    final private int right;
    final private int bottom;

    public Projection(com.google.android.m4b.maps.bx.b camera, int left, int top, int right, int bottom) {
        this.camera = camera;

        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public LatLng a(Point point) {
        af pos = camera.d(point.x, point.y);
        if (pos == null) {
            return null;
        }
        return b.a(pos);
    }

    @Override
    public Point a(LatLng latLng) {
        // camera.b returns an array whose first two entries are used as screen x and y.
        int[] scrPos = camera.b(b.b(latLng));
        return new Point(scrPos[0], scrPos[1]);
    }

    @Override
    public VisibleRegion a() {
        // The box's corners d, e, g and f become the top-left, top-right, bottom-left and
        // bottom-right points.
        bp screenBox = camera.a(left, top, right, bottom);

        LatLng topLeft = b.a(screenBox.d());
        LatLng topRight = b.a(screenBox.e());
        LatLng bottomLeft = b.a(screenBox.g());
        LatLng bottomRight = b.a(screenBox.f());

        // The bounds come from the box's a(), using f() as the southwest corner and g() as the
        // northeast corner.
        bq latLngBox = screenBox.a();
        LatLng southWest = b.a(latLngBox.f());
        LatLng northEast = b.a(latLngBox.g());

        LatLngBounds latLngBounds = new LatLngBounds(southWest, northEast);

        VisibleRegion region =
                new VisibleRegion(topLeft, topRight, bottomLeft, bottomRight, latLngBounds);
        return region;
    }

    @Override
    public String toString() {
        // Only the camera appears in the string; the rectangle edges are left out.
        return com.google.android.m4b.maps.y.g.a(this).a("camera", camera).toString();
    }
}
