/*
 * Converts the options' outer LatLng path and its list of inner paths into world-coordinate aj
 * paths. It wraps them, with width and two colours, in one bv.s. a(int mask) rebuilds that object
 * for bits 1 or 2, then applies bits 0x10, 8 and 4 to it and bit 0x40 to alpha. The last
 * projection and viewport passed to a(d, aj) are kept so that a rebuilt object gets them straight
 * away. Drawing runs only while options.h() is true.
 */
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.mapview.b;
import com.google.android.m4b.maps.mapview.l;
import com.google.android.m4b.maps.mapview.m;
import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.aj;
import com.google.android.m4b.maps.streetview.bl;
import com.google.android.m4b.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A map overlay built from an outer path and a list of inner paths.
 */
public final class PolylineOverlay implements l, bl.a {
    private final m host;
    private final bl options;

    // Stored here after conversion to overlay objects.
    private aj path;
    private List<aj> paths;
    private com.google.android.m4b.maps.bv.s polyline;
    private float alpha;

    private com.google.android.m4b.maps.by.d projection;
    private com.google.android.m4b.maps.bv.aj viewport;

    public PolylineOverlay(m host, bl options) {
        this.host = host;
        this.options = options;

        // A mask of -1 builds polyline in the constructor, so it is non-null before any other
        // method runs.
        a(-1);
    }

    @Override
    public synchronized void a(int mask) {
        if ((mask & 3) != 0) {
            path = buildPath(options.b());

            paths = new ArrayList<aj>();
            // Each element of options.c() is cast to a LatLng list and converted the same way as
            // the outer path.
            Iterator<?> iterator = options.c().a();
            while (iterator.hasNext()) {
                @SuppressWarnings("unchecked")
                List<LatLng> holePolyline = (List<LatLng>) iterator.next();
                paths.add(buildPath(holePolyline));
            }

            polyline = new com.google.android.m4b.maps.bv.s(
                    path,
                    paths,
                    (int) options.f(),
                    b.a(options.d()),
                    b.a(options.e()),
                    true);
            // Without this, a rebuilt object would lack the projection and viewport until the next
            // a(d, aj) call.
            if (projection != null && viewport != null) {
                polyline.a(projection, viewport);
            }
        }
        if ((mask & 0x10) != 0) {
            polyline.c(b.a(options.e()));
        }
        if ((mask & 8) != 0) {
            polyline.b(b.a(options.d()));
        }
        if ((mask & 4) != 0) {
            polyline.d((int) options.f());
        }
        if ((mask & 0x40) != 0) {
            // alpha is set, and host.f_() called, under the host's monitor, the same lock a() uses
            // for host.a(this).
            synchronized (host) {
                alpha = options.g();
                host.f_();
            }
        }
        host.e_();
    }

    @Override
    public void a() {
        synchronized (host) {
            host.a(this);
        }
        host.e_();
    }

    /**
     * Each point is converted with b.b. When path.c(path.g()).f() is false, the result is replaced
     * by path.h().
     */
    private static aj buildPath(List<LatLng> polyline) {
        aj.a builder = new aj.a();
        for (LatLng pt : polyline) {
            builder.a(b.b(pt));
        }
        aj path = builder.c();

        if (!path.c(path.g()).f()) {
            path = path.h();
        }
        return path;
    }

    @Override
    public synchronized void a(com.google.android.m4b.maps.by.d projection,
            com.google.android.m4b.maps.bv.aj viewport) {
        // Kept so that a rebuild in a(int) can pass them to the new object.
        this.projection = projection;
        this.viewport = viewport;
        polyline.a(projection, viewport);
    }

    @Override
    public void a(com.google.android.m4b.maps.by.d projection) {
    }

    @Override
    public void a(boolean visible) {
    }

    @Override
    public void b() {
    }

    @Override
    public void b(int layer) {
    }

    @Override
    public synchronized void a(com.google.android.m4b.maps.bx.b rq, com.google.android.m4b.maps.by.d renderers) {
        if (options != null && options.h()) {
            polyline.a(rq, renderers);
        }
    }

    @Override
    public synchronized void a(com.google.android.m4b.maps.by.d renderers, com.google.android.m4b.maps.bx.b rq,
            com.google.android.m4b.maps.bv.j state) {
        if (options == null || !options.h()) return;
        polyline.a(renderers, rq, state);
    }

    @Override
    public boolean a(float latitude, float longitude, af pointWorld, com.google.android.m4b.maps.bx.b camera) {
        return false;
    }

    @Override
    public void a(long frameTime) {
    }

    /**
     * Ready when the options are null, the overlay is hidden, or polyline.j_() is true.
     */
    @Override
    public synchronized boolean c() {
        return options == null || !options.h() || polyline.j_();
    }

    @Override
    public String e() {
        return options.getId();
    }

    @Override
    public float f() {
        return alpha;
    }

    @Override
    public void d() {
    }
}
