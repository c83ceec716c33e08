/*
 * Draws one ground overlay image as a textured quad in world space. Change notifications to a(int)
 * select work by bit: recomputing the anchor center, rebuilding the unit quad and the bounds used
 * for visibility, dropping the texture, or refreshing alpha. The draw method then builds the
 * texture and its coordinates lazily from the overlay image, and renders them with the stored
 * center, the rotation and a scale derived from the bounds. Releasing the texture on context loss
 * or removal makes the next draw rebuild it.
 */
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.al;
import com.google.android.m4b.maps.bm.bq;
import com.google.android.m4b.maps.overlay.aj;
import com.google.android.m4b.maps.overlay.an;
import com.google.android.m4b.maps.streetview.z;
import com.google.android.m4b.maps.model.LatLngBounds;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a ground overlay image on the map.
 */
public final class GroundOverlayRenderer implements l, z.a {
  private bq imageTransform;
  private com.google.android.m4b.maps.bz.k vertexBuffer;
  private com.google.android.m4b.maps.bz.g texCoordBuffer;

  private com.google.android.m4b.maps.by.k texture;
  private float alpha;

  private final m controller;
  private final z overlay;
  private af center = new af();

  public GroundOverlayRenderer(m controller, z overlay) {
    this.controller = controller;
    this.overlay = overlay;
    // -1 has every bit set, so construction runs every branch of a(int) and all derived state
    // exists before the first draw.
    a(-1);
  }

  @Override
  public synchronized void a(int changes) {
    if ((changes & 0x10) != 0) {
      af origCenter = null;

      // Account for date line
      LatLngBounds bounds = overlay.c();
      // When the bounds cross the date line (northeast longitude below southwest), the northeast
      // point is offset by (1 << 30, 0) before interpolation.
      if (bounds.northeast.longitude < bounds.southwest.longitude) {
        origCenter =
            b.b(bounds.northeast)
              .e(new af(1 << 30, 0));
      } else {
        origCenter = b.b(bounds.northeast);
      }

      af origCorner2 = b.b(bounds.southwest);

      double u = overlay.d();
      double v = overlay.e();
      // u interpolates x from southwest (u = 0) to northeast (u = 1), and v interpolates y from
      // northeast (v = 0) to southwest (v = 1), so the anchor is measured from the top-left; e.g.
      // u = 0.5 with x values 100 and 300 gives 200.
      int newU =
          (int) ((1.0 - u) * origCorner2.f() + u
              * origCenter.f());
      int newV =
          (int) ((1.0 - v) * origCenter.g() + v
              * origCorner2.g());

      center = new af(newU, newV);
    }

    // 0x17 covers bits 1, 2, 4 and 0x10, so a center change also rebuilds the quad and the bounds.
    if ((changes & 0x17) != 0) {
      // The corners form a unit square shifted by (-u, v), which puts the anchor at the origin
      // where the draw translates to the center; they are ordered for a triangle strip.
      vertexBuffer = new com.google.android.m4b.maps.bz.k(4 /* num coordinates */);

      // Based off of upper left corner (of an image), x goes left
      // to right y goes top to bottom.
      vertexBuffer.a(-overlay.d(),
           overlay.e(), 0);
      vertexBuffer.a(-overlay.d(),
           overlay.e() - 1, 0);
      vertexBuffer.a(1 - overlay.d(),
          overlay.e(), 0);
      vertexBuffer.a(1 - overlay.d(),
          overlay.e() - 1, 0);

      bq origTransform =
          b.a(overlay.c());

      // Without rotation, the overlay's own bounds serve for the visibility test. With rotation, a
      // square around the center with half-side equal to the bounds' diagonal is used instead, and
      // it holds the image at any angle; e.g. a 300 by 400 image gives a half-side of 500.
      if (overlay.b() == 0) {
        imageTransform = origTransform;
      } else {
        double w = origTransform.d();
        double h = origTransform.e();
        double magnitude = Math.hypot(w, h);

        af corner = new af((int) magnitude,
             (int) magnitude);
        af corner1 = center.f(corner);
        af corner2 = center.e(corner);
        al origWorldBounds = new al(corner1, corner2);

        imageTransform = bq.a(origWorldBounds);
      }
    }

    // Bit 4 drops the texture so the next draw reloads the image.
    if ((changes & 4) != 0) {
      releaseTexture();
    }

    if ((changes & 8) != 0) {
      // The alpha returned by f() is updated under the controller's lock before the controller is
      // notified through f_().
      synchronized (controller) {
        alpha = overlay.g();
        controller.f_();
      }
    }

    // Called for every mask, including zero.
    controller.e_();
  }

  @Override
  public void a() {
    synchronized (controller) {
      controller.a(this);
    }
    controller.e_();
  }

  @Override
  public void b() {
  }

  @Override
  public void a(boolean active) {

  }

  @Override
  public void a(com.google.android.m4b.maps.by.d context, aj loc) {

  }

  @Override
  public boolean c() {
    return true;
  }

  @Override
  public boolean a(float x, float y, af worldCoordinates,
      com.google.android.m4b.maps.bx.b cameraState) {
    return false;
  }

  @Override
  public void b(int priority) {

  }

  @Override
  public String e() {
    return overlay.getId();
  }

  @Override
  public synchronized void a(com.google.android.m4b.maps.by.d context,
      com.google.android.m4b.maps.bx.b cameraState,
      com.google.android.m4b.maps.bv.j lighting) {
    synchronized (overlay) {
      if (overlay.h() && (cameraState.u()
          .b(imageTransform.b())
          || imageTransform.f().f() > imageTransform.g()
              .f())) {
        GL10 gl = context.x();
        vertexBuffer.d(context);

        context.p();

        // The texture and its coordinates are created inside the draw because they need the live
        // GL context; releaseTexture nulls them to force a rebuild.
        if (texture == null) {
          texture = new com.google.android.m4b.maps.by.k(context);
          texture.c(true);
          texture.d(true);
          texture.a(overlay.i().c());
        }

        if (texCoordBuffer == null) {
          texCoordBuffer = new com.google.android.m4b.maps.bz.g(8);
          // Coordinates run from 0 to the texture's b() and c() values, in the same corner order
          // as the vertices (top-left, bottom-left, top-right, bottom-right).
          float texWidth = texture.b();
          float texHeight = texture.c();
          texCoordBuffer.a(0, 0);
          texCoordBuffer.a(0, texHeight);
          texCoordBuffer.a(texWidth, 0);
          texCoordBuffer.a(texWidth, texHeight);
        }

        // MODULATE multiplies the texture by a color of 1 - f() in every channel, and source
        // blending is GL_ONE, so f() works as transparency: at 0 the image draws fully, and at 1
        // the source becomes zero and leaves the destination unchanged.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

        float alpha = overlay.f();
        float ialpha = 1- alpha;
        gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
            GL10.GL_MODULATE);
        gl.glColor4f(ialpha, ialpha, ialpha, ialpha);
        gl.glPushMatrix();
        // Translates to the anchor center, rotates by overlay.b() degrees about -z, then scales
        // the unit quad to the bounds' width and height.
        an.a(context, cameraState, center, 1.0f);
        gl.glRotatef(overlay.b(), 0, 0, -1);
        bq scale =
            b.a(overlay.c());
        gl.glScalef(scale.d(),
            scale.e(), 1.0f);
        texCoordBuffer.d(context);
        texture.a(gl);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glPopMatrix();
      }
    }
  }

  @Override
  public void a(com.google.android.m4b.maps.bx.b cameraState,
      com.google.android.m4b.maps.by.d context) {
  }

  @Override
  public synchronized void a(com.google.android.m4b.maps.by.d context) {
    releaseTexture();
  }

  @Override
  public synchronized void d() {
    releaseTexture();
  }

  private void releaseTexture() {
    if (texture != null) {
      // Nulled after f() so the next draw recreates the texture and a second release does nothing.
      // The coordinates follow the texture's size, so they are rebuilt with it.
      texture.f();
      texture = null;
      texCoordBuffer = null;
    }
  }

  @Override
  public float f() {
    return alpha;
  }

  @Override
  public void a(long lastRenderTimeMillis) {
  }
}
