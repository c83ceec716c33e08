// Stand-in for the map SDK's polyline and polygon model (streetview.bl): what the app set on the
// shape, read by the overlay that draws it. Colours are ARGB.
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class bl {
    /** Keeps an overlay in step with its model. */
    public interface a {
        /** Properties changed; each bit is one property. */
        void a(int changes);

        /** The shape was removed. */
        void a();

        void a(com.google.android.m4b.maps.by.d rc, com.google.android.m4b.maps.bv.aj viewport);
    }

    /** The holes of a polygon. */
    public static final class b {
        private final List<List<LatLng>> holes;

        b(List<List<LatLng>> holes) {
            this.holes = holes;
        }

        public Iterator<List<LatLng>> a() {
            return holes.iterator();
        }
    }

    private final String id;
    private final List<LatLng> points;
    private final List<List<LatLng>> holes;

    public bl(String id, List<LatLng> points, List<List<LatLng>> holes) {
        this.id = id;
        this.points = new ArrayList<LatLng>(points);
        this.holes = new ArrayList<List<LatLng>>(holes);
    }

    public String getId() {
        return id;
    }

    public List<LatLng> b() {
        return points;
    }

    public b c() {
        return new b(holes);
    }

    /** Stroke colour. */
    public int d() {
        return 0xff000000;
    }

    /** Fill colour. */
    public int e() {
        return 0;
    }

    /** Stroke width in pixels. */
    public float f() {
        return 10f;
    }

    /** The z-index. */
    public float g() {
        return 0f;
    }

    /** Visible. */
    public boolean h() {
        return true;
    }
}
