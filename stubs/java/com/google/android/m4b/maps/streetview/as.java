// Stand-in for the map SDK's map-loaded state (streetview.as; HeadingListener is its readable name):
// whether the map view has drawn everything it shows, as its ready listener last told.
package com.google.android.m4b.maps.streetview;

public class as {
    private boolean loaded;

    public synchronized void a(boolean loaded) {
        this.loaded = loaded;
    }
}
