// Stand-in for the m4b SDK's bootstrapper that starts the map engine's background work; the stand-in starts none.
package com.google.android.m4b.maps.au;

public class c {
    /** Stops the background work; there is none here to stop. */
    public void d() {
    }
}
