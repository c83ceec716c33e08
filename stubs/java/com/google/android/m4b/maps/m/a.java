// Stand-in for the m4b SDK's device-kind helper: whether the device is a watch, where Street View shows no text overlay.
package com.google.android.m4b.maps.m;

import android.content.Context;
import android.content.pm.PackageManager;

public final class a {
    private a() {
    }

    public static boolean a(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }
}
