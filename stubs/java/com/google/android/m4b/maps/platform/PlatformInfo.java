// Stand-in for the map SDK's platform facts (platform.PlatformInfo): frame rates above 60 Hz can be
// asked for from Android 11 on.
package com.google.android.m4b.maps.platform;

import android.os.Build;

public final class PlatformInfo {
  public static boolean supportsHighFrameRate() {
    return Build.VERSION.SDK_INT >= 30;
  }
}
