// Stand-in for the map engine's image to draw on the map (bv.e): a bitmap.
package com.google.android.m4b.maps.bv;

import android.graphics.Bitmap;

public class e {
  private final Bitmap bitmap;

  public e(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public Bitmap c() {
    return bitmap;
  }
}
