// Stand-in for the m4b SDK's clock: c() is the milliseconds since boot, as SystemClock counts them.
package com.google.android.m4b.maps.aw;

import android.os.SystemClock;

public class b {
    public static long c() {
        return SystemClock.elapsedRealtime();
    }
}
