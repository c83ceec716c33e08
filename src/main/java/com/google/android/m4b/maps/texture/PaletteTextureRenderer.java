/*
 * Collects pixel spans in a PixelBuffer, each tagged with the palette texel of its color, then
 * binds the palette's surface and draws or flushes them. Callers add spans, then call prepare
 * before draw or flush. Both of those release the held surface, so the next prepare fetches and
 * attaches it again.
 */
package com.google.android.m4b.maps.texture;

import com.google.android.m4b.maps.buffer.BufferFactory;
import com.google.android.m4b.maps.buffer.PixelBuffer;

/**
 * Renders pixel spans through a {@link PixelBuffer} colored by a {@link
 * PaletteTexture}.
 */
public final class PaletteTextureRenderer {
  private final PixelBuffer buffer;
  private final PaletteTexture palette;
  private final PaletteTexture.TexelCoords coords;
  /**
   * Taken from the palette and attached in prepare; held until draw, flush or a GL context change.
   */
  private GlSurface surface;

  public PaletteTextureRenderer(int maxPixels, PaletteTexture paletteSrc) {
    buffer = BufferFactory.create(maxPixels, 1);
    coords = new PaletteTexture.TexelCoords();
    palette = paletteSrc;
  }

  public final void addSpan(int rgb, int spanWidth) {
    if (spanWidth > 0) {
      // May give rgb a new palette slot and mark the palette dirty; the next prepare uploads it.
      palette.assignTexelCoords(rgb, coords);
      buffer.writeSpan(coords.column, coords.row, spanWidth);
    }
  }

  public final void prepare(RenderContext rc) {
    if ((surface != null) && (surface.getGl() != rc.gl)) {
      releaseSurface();
    }

    // Brings the palette surface up to date with any new colors before it is fetched and bound.
    palette.ensureSurface(rc);
    if (surface == null) {
      surface = palette.getSurface(rc);
      surface.attach();
    }
    surface.bind(rc.gl);
    buffer.prepare(rc);
  }

  public final void draw(RenderContext rc) {
    buffer.draw(rc);
    releaseSurface();
  }

  public final void flush(RenderContext rc) {
    buffer.flush(rc);
    releaseSurface();
  }

  public final int getWidth() {
    return buffer.getWidth();
  }

  public final int getHeight() {
    return buffer.getHeight();
  }

  private void releaseSurface() {
    if (surface != null) {
      surface.destroy();
      surface = null;
    }
  }
}
