// Stand-in for the map SDK's screen facts under another name (bb.a): device.ScreenInfo's.
package com.google.android.m4b.maps.bb;

import android.content.res.Resources;

import com.google.android.m4b.maps.device.ScreenInfo;

public final class a {
  private a() {
  }

  public static boolean a(Resources resources) {
    return ScreenInfo.isLargeScreen(resources);
  }
}
