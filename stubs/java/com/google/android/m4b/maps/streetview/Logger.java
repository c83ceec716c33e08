// Stand-in for the m4b SDK's log helper under its readable name (streetview.Logger): streetview.cd's.
package com.google.android.m4b.maps.streetview;

public final class Logger {
    private Logger() {
    }

    public static void log(int priority, String message) {
        cd.a(priority, message);
    }
}
