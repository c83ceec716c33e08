// Stand-in for the map SDK's marker model (streetview.be): what the app set on a marker, read by the
// layer marker that shows it. The info window anchor defaults to the top middle and the icon anchor
// to the bottom middle.
package com.google.android.m4b.maps.streetview;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.m4b.maps.model.LatLng;

public class be {
    /** Keeps a layer marker in step with its model. */
    public interface a {
        /** The marker was added to the map. */
        void a();

        /** Properties changed; each bit is one property. */
        void a(int changes);

        /** The marker was removed. */
        void b();

        /** Shows the info window. */
        void c();

        /** Hides the info window. */
        void d();

        /** Copies the layer marker's position back to the model. */
        void e();

        /** Whether the info window is shown. */
        boolean f();

        /** The marker's bounds. */
        Rect i();
    }

    private final String id;
    private final Bitmap icon;
    private final bf handler;
    private LatLng position;

    public be(String id, LatLng position, Bitmap icon, bf handler) {
        this.id = id;
        this.position = position;
        this.icon = icon;
        this.handler = handler;
    }

    public String getId() {
        return id;
    }

    public synchronized LatLng getPosition() {
        return position;
    }

    public synchronized void a(LatLng position) {
        this.position = position;
    }

    /** The position the layer marker is built at. */
    public LatLng b() {
        return getPosition();
    }

    public String getTitle() {
        return null;
    }

    public String getSnippet() {
        return null;
    }

    /** The title. */
    public String l() {
        return getTitle();
    }

    /** The snippet. */
    public String m() {
        return getSnippet();
    }

    public Bitmap c() {
        return icon;
    }

    /** Icon anchor, as fractions of the icon's width (u) and height (v). */
    public float e() {
        return 0.5f;
    }

    public float g() {
        return 1f;
    }

    /** The icon anchor as a replaced marker takes it. */
    public float d() {
        return e();
    }

    public float f() {
        return g();
    }

    /** Info window anchor, as fractions of the icon's width (u) and height (v). */
    public float i() {
        return 0.5f;
    }

    public float k() {
        return 0f;
    }

    /** The info window anchor as a replaced marker takes it. */
    public float h() {
        return i();
    }

    public float j() {
        return k();
    }

    /** Draggable. */
    public boolean n() {
        return false;
    }

    /** Flat on the map. */
    public boolean o() {
        return false;
    }

    /** Visible. */
    public boolean p() {
        return true;
    }

    /** Rotation in degrees. */
    public float q() {
        return 0f;
    }

    /** Alpha. */
    public float r() {
        return 1f;
    }

    public bf s() {
        return handler;
    }
}
