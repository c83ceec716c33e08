// Stand-in for the map SDK's ground overlay model (streetview.z): what the app set on the overlay,
// read by mapview.GroundOverlayRenderer. The anchor defaults to the middle of the image.
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.model.LatLngBounds;

public class z {
    /** Keeps a renderer in step with its model. */
    public interface a {
        /** Properties changed; each bit is one property. */
        void a(int changes);

        /** The overlay was removed. */
        void a();

        void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.overlay.aj viewport);
    }

    private final String id;
    private final LatLngBounds bounds;
    private final com.google.android.m4b.maps.bv.e image;

    public z(String id, LatLngBounds bounds, com.google.android.m4b.maps.bv.e image) {
        this.id = id;
        this.bounds = bounds;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    /** Bearing in degrees clockwise. */
    public float b() {
        return 0f;
    }

    public LatLngBounds c() {
        return bounds;
    }

    /** Anchor, as fractions of the image's width (d) and height (e). */
    public float d() {
        return 0.5f;
    }

    public float e() {
        return 0.5f;
    }

    /** Transparency, 0 opaque to 1 invisible. */
    public float f() {
        return 0f;
    }

    /** The z-index. */
    public float g() {
        return 0f;
    }

    /** Visible. */
    public boolean h() {
        return true;
    }

    public com.google.android.m4b.maps.bv.e i() {
        return image;
    }
}
