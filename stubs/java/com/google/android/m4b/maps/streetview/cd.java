// Stand-in for the m4b SDK's log helper (also named Logger): writes to the Android log, and tells whether an activity draws hardware accelerated.
package com.google.android.m4b.maps.streetview;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

public final class cd {
    private static final String TAG = "GoogleMaps";

    private cd() {
    }

    public static void a(int priority, String message) {
        Log.println(priority, TAG, message);
    }

    public static boolean a(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0;
    }
}
