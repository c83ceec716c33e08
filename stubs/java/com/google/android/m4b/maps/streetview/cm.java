// Stand-in for the m4b SDK's event-logger factory: makes the logger for one API surface ("G" for Street View).
package com.google.android.m4b.maps.streetview;

import android.content.Context;

public final class cm {
    private cm() {
    }

    public static cl a(Context context, com.google.android.m4b.maps.aw.q sink, cn config, String surface) {
        return new cl();
    }
}
