// Stand-in for the map engine's pixel span buffer (buffer.PixelBuffer): a size; it stores and
// draws nothing.
package com.google.android.m4b.maps.buffer;

import com.google.android.m4b.maps.texture.RenderContext;

public class PixelBuffer {
  private final int width;
  private final int height;

  public PixelBuffer(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public void writeSpan(int column, int row, int spanWidth) {
  }

  public void prepare(RenderContext rc) {
  }

  public void bind(RenderContext rc) {
  }

  public void draw(RenderContext rc) {
  }

  public void flush(RenderContext rc) {
  }
}
