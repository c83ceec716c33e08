/*
 * Turns the options' LatLng path into world-coordinate pieces, cutting it wherever two consecutive
 * points differ in x by more than half the world width. Each non-empty piece is wrapped in a p for
 * drawing. a(int mask) is the update entry point: bit 1 rebuilds the geometry, bits 8 and 4 push
 * colour and width to the existing pieces, and bit 0x40 sets alpha under the host's lock. Drawing
 * and the readiness check do anything only while options.h() is true, and methods touching the
 * geometry are synchronized on this.
 */
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.mapview.b;
import com.google.android.m4b.maps.mapview.l;
import com.google.android.m4b.maps.mapview.m;
import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.aj;
import com.google.android.m4b.maps.overlay.p;
import com.google.android.m4b.maps.streetview.bl;
import com.google.android.m4b.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay of line paths, split where they cross the date line.
 */
public final class PolygonOverlay implements l, bl.a {
    private final m host;
    private final bl options;

    // Stored here in projected coordinates
    private final List<aj> polylines = new ArrayList<aj>();
    private final List<p> polygons = new ArrayList<p>();
    private float alpha;

    public PolygonOverlay(m host, bl options) {
        this.host = host;
        this.options = options;

        // A mask of -1 sets every bit, so construction builds the geometry and applies colour,
        // width and alpha once.
        a(-1);
    }

    @Override
    public synchronized void a(int mask) {
        if ((mask & 1) != 0) {
            rebuildGeometry();
        }
        if ((mask & 8) != 0) {
            for (p poly : polygons) {
                poly.b(b.a(options.d()));
            }
        }
        if ((mask & 4) != 0) {
            for (p poly : polygons) {
                poly.a(options.f());
            }
        }
        if ((mask & 0x40) != 0) {
            // alpha is written, and host.f_() called, while holding the host's monitor; a() below
            // uses the same lock when it calls host.a(this).
            synchronized (host) {
                alpha = options.g();
                host.f_();
            }
            host.e_();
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

    private synchronized void rebuildGeometry() {
        List<LatLng> polyline = options.b();
        final List<aj> polylines = this.polylines;
        polylines.clear();

        aj.a polylineBuilder = new aj.a();

        af prev = null;
        for (LatLng pt : polyline) {
            af worldPoint = b.b(pt);
            // World x runs from -1<<29 to (1<<29)-1, a width of 1<<30. A step longer than 1<<29
            // (536,870,912) is treated as the shorter way round, across the date line.
            if (prev == null || Math.abs(worldPoint.f() - prev.f()) <= 1 << 29) {
                polylineBuilder.a(worldPoint);
                prev = worldPoint;
                continue;
            }

            // The geometry crosses the date line.
            float fraction;
            int clipY;
            if (worldPoint.f() - prev.f() > 1 << 29) {
                // Crossing East -> West

                // Wrap around negative x.
                fraction = (float) (worldPoint.g() - prev.g())
                        / (worldPoint.f() - prev.f() - (1 << 30));
                clipY = (int) (prev.g() + fraction * ((-1 << 29) - prev.f()));
                af leftClip = new af(-1 << 29, clipY);

                // Wrap around positive x.
                clipY = (int) (worldPoint.g() + fraction * ((1 << 29) - worldPoint.f()));
                // Both clip points use the same slope, so they sit on one straight line across the
                // seam.
                af rightClip = new af((1 << 29) - 1, clipY);

                // The current piece is closed at the left edge, and a new piece starts at the
                // right edge and continues with the point.
                polylineBuilder.a(leftClip);
                polylines.add(polylineBuilder.c());

                polylineBuilder = new aj.a();
                polylineBuilder.a(rightClip);
                polylineBuilder.a(worldPoint);
                prev = worldPoint;
            } else if (worldPoint.f() - prev.f() < -1 << 29) {
                // Crossing West -> East

                // Wrap around positive x.
                fraction = (float) (prev.g() - worldPoint.g())
                        / (prev.f() - worldPoint.f() - (1 << 30));
                clipY = (int) (prev.g() + fraction * ((1 << 29) - 1 - prev.f()));
                af rightClip = new af((1 << 29) - 1, clipY);

                // Wrap around negative x.
                clipY = (int) (worldPoint.g() + fraction * ((-1 << 29) - worldPoint.f()));
                af leftClip = new af(-1 << 29, clipY);

                polylineBuilder.a(rightClip);
                polylines.add(polylineBuilder.c());

                polylineBuilder = new aj.a();
                polylineBuilder.a(leftClip);
                polylineBuilder.a(worldPoint);
                prev = worldPoint;
            } else {
                // Unreachable, because the check above already established that |dx| > 1<<29.
                throw new AssertionError();
            }
        }

        // The last piece is always added, even when it holds one point or none; buildPolygons
        // filters it out by b().
        polylines.add(polylineBuilder.c());

        buildPolygons(this.polylines, options.f(), options.d(), polygons);
    }

    /**
     * Converts the stroke colour once with b.a, clears the output list and skips pieces whose b()
     * is not positive.
     */
    private static void buildPolygons(List<aj> polylines, float strokeWidth,
            int strokeColor, List<p> polygons) {
        final int argbStroke = b.a(strokeColor);

        polygons.clear();
        for (aj outline : polylines) {
            if (outline.b() > 0) {
                polygons.add(new p(outline, strokeWidth, argbStroke, null));
            }
        }
    }

    @Override
    public synchronized void a(com.google.android.m4b.maps.by.d projection,
            com.google.android.m4b.maps.bv.aj viewport) {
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
            for (p poly : polygons) {
                poly.a(rq, renderers);
            }
        }
    }

    @Override
    public synchronized void a(com.google.android.m4b.maps.by.d renderers, com.google.android.m4b.maps.bx.b rq,
            com.google.android.m4b.maps.bv.j state) {
        if (options != null && options.h()) {
            for (p poly : polygons) {
                poly.a(renderers, rq, state);
            }
        }
    }

    @Override
    public boolean a(float latitude, float longitude, af pointWorld, com.google.android.m4b.maps.bx.b camera) {
        return false;
    }

    @Override
    public void a(long frameTime) {
    }

    /**
     * A hidden overlay counts as ready at once; otherwise every piece must report j_().
     */
    @Override
    public synchronized boolean c() {
        if (options == null || !options.h()) return true;
        for (p poly : polygons) {
            if (!poly.j_()) return false;
        }
        return true;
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
