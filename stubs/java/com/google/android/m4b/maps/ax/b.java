// Stand-in for the map SDK's bitmap helper (ax.b): a snapshot handed to the app is its own copy.
package com.google.android.m4b.maps.ax;

import android.graphics.Bitmap;

public final class b {
  private b() {
  }

  public static Bitmap a(Bitmap bitmap) {
    return bitmap.copy(Bitmap.Config.ARGB_8888, false);
  }
}
