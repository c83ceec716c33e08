// Stand-in for the map view's options under their readable name (streetview.MapOptions): ce.i.
package com.google.android.m4b.maps.streetview;

import android.view.View;

public class MapOptions extends com.google.android.m4b.maps.ce.i {
    public MapOptions(View markupView, int backgroundColor) {
        super(markupView, backgroundColor);
    }

    public int getDisplayOptions() {
        return e();
    }

    public View getRendererOptions() {
        return a();
    }
}
