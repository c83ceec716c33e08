// Stand-in for the map engine's buffer factory (buffer.BufferFactory).
package com.google.android.m4b.maps.buffer;

public final class BufferFactory {
  public static PixelBuffer create(int width, int height) {
    return new PixelBuffer(width, height);
  }
}
