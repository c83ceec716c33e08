// Stand-in for the map SDK's projection contract (streetview.bo.a), which mapview.Projection
// implements: screen points to coordinates and back, and the region the map shows.
package com.google.android.m4b.maps.streetview;

import android.graphics.Point;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.VisibleRegion;

public interface bo {
    interface a {
        LatLng a(Point point);

        Point a(LatLng latLng);

        VisibleRegion a();
    }
}
