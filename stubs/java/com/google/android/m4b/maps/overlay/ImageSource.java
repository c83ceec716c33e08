// Stand-in for the map engine's bubble image source (overlay.ImageSource).
package com.google.android.m4b.maps.overlay;

import android.graphics.Bitmap;

public interface ImageSource {
  Bitmap getImage();
}
