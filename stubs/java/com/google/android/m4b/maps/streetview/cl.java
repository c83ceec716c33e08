// Stand-in for the m4b SDK's usage-event logger: Google's logging service can't be reached here, so it keeps no events and sends nothing.
package com.google.android.m4b.maps.streetview;

public class cl {
    /** Logs a lifecycle event such as the panorama's creation. */
    public void a(a event) {
    }

    /** Logs one API call. */
    public void b(a event) {
    }

    /** Closes the logger, sending what it holds. */
    public void a() {
    }

    public enum a {
        PANORAMA_CREATED,
        PANORAMA_ENABLE_ZOOM,
        PANORAMA_ENABLE_PANNING,
        PANORAMA_ENABLE_NAVIGATION,
        PANORAMA_ENABLE_STREET_NAMES,
        PANORAMA_ANIMATE_TO,
        PANORAMA_SET_POSITION_WITH_ID,
        PANORAMA_SET_POSITION,
        PANORAMA_SET_POSITION_WITH_RADIUS,
        PANORAMA_SET_CHANGE_LISTENER,
        PANORAMA_SET_CAMERA_CHANGE_LISTENER,
        PANORAMA_SET_CLICK_LISTENER,
        PANORAMA_SET_LONG_CLICK_LISTENER,
        PANORAMA_PROJECT_TO_ORIENTATION,
        PANORAMA_PROJECT_TO_POINT,
        PANORAMA_SET_ON_PANORAMA_READY_CALLBACK
    }
}
