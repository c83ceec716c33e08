/*
 * Maps each distinct ARGB color to one slot of a 256x1 bitmap and hands out fixed-point
 * coordinates for that slot's texel center. A new color marks the palette dirty, so the next
 * ensureSurface rewrites the bitmap and gives it to a GlSurface. The surface is recreated when the
 * GL context in use differs from the one it was made for. All instance methods are synchronized,
 * so color assignment and upload share the map, bitmap and flag under one lock.
 */
package com.google.android.m4b.maps.texture;

import android.graphics.Bitmap;

import com.google.android.m4b.maps.util.MapUtil;

import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Manages a color palette texture.
 */
public final class PaletteTexture {

  private GlSurface surface = null;
  private boolean dirty = true;
  private final Bitmap bitmap =
      Bitmap.createBitmap(256, 1, Bitmap.Config.ARGB_8888);
  /**
   * Color to slot index, handed out in insertion order from 0 to 255; the shown code never removes
   * an entry.
   */
  private final Map<Integer, Integer> colorIndices = MapUtil.newMap();

  public final synchronized GlSurface getSurface(RenderContext rc) {
    ensureSurface(rc);
    return surface;
  }

  public final synchronized void ensureSurface(RenderContext rc) {
    // Only re-uploads when a new color was added, no surface exists yet or the GL context changed;
    // the palette bitmap is rewritten before the surface sees it.
    if (dirty || (surface == null) || (rc.gl != surface.getGl())) {
      uploadPalette();

      // A surface from an older GL context is destroyed first, so the check below creates a fresh
      // one for rc.
      if ((surface != null) && (rc.gl != surface.getGl())) {
        release();
      }
      if (surface == null) {
        surface = new GlSurface(rc);
        surface.setFlipped(false);
      }
      surface.setPalette(bitmap);
    }
  }

  public static void initTextureMatrix(RenderContext rc) {
    rc.gl.glMatrixMode(GL10.GL_TEXTURE);
    rc.gl.glLoadIdentity();
    rc.gl.glScalex(1, 1, 0);
    rc.gl.glMatrixMode(GL10.GL_MODELVIEW);
  }

  public static void resetTextureMatrix(RenderContext rc) {
    rc.gl.glMatrixMode(GL10.GL_TEXTURE);
    rc.gl.glLoadIdentity();
    rc.gl.glMatrixMode(GL10.GL_MODELVIEW);
  }

  static final class TexelCoords {
    public int column;
    public int row;
  }

  final synchronized void assignTexelCoords(int argbColor, TexelCoords o) {
    Integer index = colorIndices.get(argbColor);
    if (index == null) {
      index = colorIndices.size();
      // With 256 slots taken, an unseen color returns early and leaves o holding whatever
      // coordinates it had before.
      if (index >= 256) {
        // Too many colors.
        return;
      }
      colorIndices.put(argbColor, index);
      dirty = true;
    }

    // Fixed-point (16.16) coordinates of the texel's center.
    o.column = ((index % 256) * 65536 + 32768) / 256;
    // Example: index 3 gives column (196608+32768)/256 = 896 and row 32768, the centers of texel 3
    // and row 0.
    o.row = ((index / 256) * 65536 + 32768) / 1;
  }

  /**
   * Releases the receiver's resources.
   */
  public final synchronized void release() {
    if (surface != null) {
      surface.destroy();
      surface = null;
    }
  }

  private synchronized void uploadPalette() {
    // Cleared before the pixels are written, inside the same lock as assignTexelCoords.
    dirty = false;
    for (Map.Entry<Integer, Integer> entry : colorIndices.entrySet()) {
      bitmap.setPixel(entry.getValue() % 256,
          entry.getValue() / 256, entry.getKey());
    }
  }
}
