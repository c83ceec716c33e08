// Stand-in for the map SDK's accessibility helper of the map view (streetview.y;
// MapAccessibilityHelper is its readable name). Exposing markers as virtual views to screen readers
// is the engine's work and is not rebuilt: the view gets the platform's default accessibility, and
// hover events go on to the view.
package com.google.android.m4b.maps.streetview;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.view.MotionEvent;

import com.google.android.m4b.maps.mapview.v;

public class y extends AccessibilityDelegateCompat {
    private final v view;
    private final bf.a markers;

    public y(v view, bf.a markers) {
        this.view = view;
        this.markers = markers;
    }

    /** The map moved or changed focus: what is on screen changed. */
    public void a() {
    }

    /** Whether the hover event was taken here. */
    public boolean dispatchHoverEvent(MotionEvent event) {
        return false;
    }
}
