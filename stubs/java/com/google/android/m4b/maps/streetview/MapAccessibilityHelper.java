// Stand-in for the map SDK's accessibility helper under its readable name
// (streetview.MapAccessibilityHelper): streetview.y.
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.mapview.MapViewDelegate;

public class MapAccessibilityHelper extends y {
    public MapAccessibilityHelper(MapViewDelegate view, MarkerSupport.TouchController markers) {
        super(view, (bf.a) markers);
    }

    public void refresh() {
        a();
    }
}
