// Stand-in for the map SDK's screen facts (device.ScreenInfo): whether the screen is large or more.
package com.google.android.m4b.maps.device;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ScreenInfo {
  private ScreenInfo() {
  }

  public static boolean isLargeScreen(Resources resources) {
    int size = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
