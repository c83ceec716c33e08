// Stand-in for the m4b SDK's thread check: the map and panorama API may be called on the main thread only.
package com.google.android.m4b.maps.streetview;

import android.os.Looper;

public class ce {
    public void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
