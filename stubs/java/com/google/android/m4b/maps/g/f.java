// Stand-in for the m4b SDK's device check that decides whether Maps API use must first pass the "blocked on this device" check: it does on every device here, so the check stays in force.
package com.google.android.m4b.maps.g;

import android.content.Context;

public final class f {
    private f() {
    }

    public static boolean d(Context context) {
        return true;
    }
}
