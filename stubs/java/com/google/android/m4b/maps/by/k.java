// Stand-in for the map engine's GL texture (by.k): holds the bitmap it is given; a bitmap fills the
// part of the power-of-two texture that b() and c() give. Uploading it to GL is the engine's work
// and is not rebuilt.
package com.google.android.m4b.maps.by;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class k {
  private Bitmap bitmap;
  private boolean clampToEdge;
  private boolean linear;

  public k(d rc) {
  }

  public void c(boolean clampToEdge) {
    this.clampToEdge = clampToEdge;
  }

  public void d(boolean linear) {
    this.linear = linear;
  }

  public void a(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  /** The share of the texture's width the bitmap fills. */
  public float b() {
    return fill(bitmap.getWidth());
  }

  /** The share of the texture's height the bitmap fills. */
  public float c() {
    return fill(bitmap.getHeight());
  }

  /** Binds the texture for drawing. */
  public void a(GL10 gl) {
  }

  /** Releases the texture. */
  public void f() {
    bitmap = null;
  }

  private static float fill(int size) {
    return (float) size / Integer.highestOneBit(Math.max(1, size * 2 - 1));
  }
}
