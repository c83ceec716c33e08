// Stand-in for the m4b SDK's "Maps API blocked on this device" check: it answers blocked, so the check stays in force.
package com.google.android.m4b.maps.streetview;

import android.content.Context;

public final class bs {
    public bs(Context context) {
    }

    public void a(a callback) {
        callback.a(true);
    }

    public interface a {
        void a(boolean blocked);
    }
}
