/*
 * Draws one bubble bitmap above a target's map anchor as a camera-facing textured quad, and
 * handles touches on it. setTarget takes the image from an ImageSource, and buildBitmap pads it
 * into cachedBitmap. onBeforeDraw rebuilds that bitmap when the view size changes, and
 * onSurfaceLost frees it together with its GL texture. draw runs only in the first render pass: it
 * moves the anchor to the level's elevation, checks visibility, wraps cachedBitmap in a GlSurface
 * when none exists yet and draws a quad sized by perspective. Every touch handler goes through
 * hitTest, and shared state is guarded by the instance lock.
 */
package com.google.android.m4b.maps.overlay;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.m4b.maps.R;
import com.google.android.m4b.maps.animation.FadeAnimation;
import com.google.android.m4b.maps.buffer.PixelBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;
import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.elevation.ElevationRegistry;
import com.google.android.m4b.maps.elevation.ElevationSource;
import com.google.android.m4b.maps.indoor.LevelInfo;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.model.ViewBounds;
import com.google.android.m4b.maps.model.Viewport;
import com.google.android.m4b.maps.texture.GlSurface;
import com.google.android.m4b.maps.texture.RenderContext;

import javax.microedition.khronos.opengles.GL10;

/**
 * An overlay that draws a bubble bitmap above the anchor point of a target.
 * The bubble content is passed to the overlay by an {@link ImageSource}.
 */
public final class BubbleOverlay extends Overlay {
  /**
   * Called from notifyFocused with the current target, which is null after a missed tap has
   * cleared it.
   */
  private BubbleListener listener;
  /**
   * Padded copy of bubbleImage made by buildBitmap. While it is null, draw shows nothing.
   */
  private Bitmap cachedBitmap;
  private BubbleTarget target;
  /**
   * Read from resources, or set to a fixed fallback when no Resources was given.
   */
  private final int highlightColor;

  private final Overlay.Type type;
  /**
   * Image last taken from imageSource. It is kept when a later setTarget passes a null source, and
   * it survives clearTarget and surface loss so the bitmap can be rebuilt.
   */
  private Bitmap bubbleImage;
  private ImageSource imageSource;
  /**
   * Unpadded bubble size from the last buildBitmap. hitTest uses this size, not the padded bitmap
   * size.
   */
  private int bubbleWidth;
  private int bubbleHeight;

  /**
   * Camera size last seen by onBeforeDraw, used to detect a resize.
   */
  private int viewWidth;
  private int viewHeight;

  /**
   * World units per screen pixel at the current zoom. onBeforeDraw sets it and draw reads it.
   */
  private float scale;

  // Use in draw.
  private final float[] corners = new float[8];
  /**
   * Scratch point that holds the elevated anchor, so draw does not allocate a point each frame and
   * the target's own anchor stays unchanged.
   */
  private final GeoPoint anchorPoint =
      new GeoPoint();
  /**
   * Restarted by setTarget and by a press on the bubble.
   */
  private final FadeAnimation fadeAnimation = new FadeAnimation(3000L, 10000L,
      FadeAnimation.Mode.FADE_BETWEEN, 65536, 32768);

  /**
   * Wraps cachedBitmap for GL. draw creates it lazily and releaseBitmap clears it along with the
   * bitmap, so a rebuilt bitmap always gets a fresh surface.
   */
  private GlSurface glTexture;
  /**
   * Callback interface for interested parties to register an object to get notified when a bubble gets selected.
   */
  public static interface BubbleListener {
    /**
     * This method gets called when a bubble is selected.
     *
     * @param bubbleTarget The object that is associated with the selected bubble.
     */
    public void onBubbleSelected(BubbleTarget bubbleTarget);
  }

  /**
   * @param type the overlay type returned by {@link #getType()}.
   */
  private BubbleOverlay(Overlay.Type type, Resources resources) {
    this.type = type;
    this.highlightColor = resources == null
        ? 0xffff00 : resources.getColor(R.color.maps_bubble_highlight);
  }

  /**
   * Public instances always report Type.BUBBLE.
   */
  public BubbleOverlay(Resources resources) {
    this(Overlay.Type.BUBBLE, resources);
  }

  /**
   * Sets the listener to get notified when the bubble is selected.
   */
  public synchronized void setListener(BubbleListener listener) {
    this.listener = listener;
  }

  @Override
  public Overlay.Type getType() {
    return type;
  }

  @Override
  public synchronized void onSurfaceLost(RenderContext renderContext) {
    // Only GL-side data is dropped. target and bubbleImage are kept so onSurfaceCreated can
    // rebuild the bitmap.
    releaseBitmap();
  }

  @Override
  public synchronized void onSurfaceCreated(RenderContext renderContext, RenderScheduler scheduler) {
    if (target != null && bubbleImage != null) {
      cachedBitmap = buildBitmap();
    }
  }

  @Override
  public synchronized boolean onBeforeDraw(Camera camera,
      RenderContext renderContext) {
    // pixelsToWorld(1, zoom) is the size of one pixel in world units, which translateToAnchor
    // needs later in draw.
    scale = camera.pixelsToWorld(1, camera.getZoom());
    if (camera.getWidth() != viewWidth || camera.getHeight() != viewHeight) {
      viewWidth = camera.getWidth();
      viewHeight = camera.getHeight();
      // The bitmap is rebuilt only if one existed, so a resize never creates a bubble that was not
      // shown. releaseBitmap also drops glTexture, so the next draw wraps the new bitmap.
      if (cachedBitmap != null) {
        releaseBitmap();
        cachedBitmap = buildBitmap();
      }
    }
    return true;
  }

  @Override
  @SuppressLint("WrongCall")
  public void draw(RenderContext renderContext, Camera camera,
      RenderPass pass) {

    // Bubbles are drawn in the first pass only.
    if (pass.getIndex() != 0) {
      return;
    }

    synchronized (this) {
      if (target == null || cachedBitmap == null) {
        return;
      }

      GeoPoint anchor = target.getAnchor();

      LevelInfo info = target.getLevel();
      // On a level that has a registered ElevationSource, the anchor is copied into anchorPoint
      // with Z set to the altitude, truncated to int.
      if (info != null && anchor != null) {
        final ElevationSource elevationSource =
            ElevationRegistry.getInstance().getSource(info.getId());
        if (elevationSource != null) {
          anchorPoint.setFrom(anchor);
          anchorPoint.setZ((int) elevationSource.getAltitude(camera, anchor));
          anchor = anchorPoint;
        }
      }

      final Viewport viewport = camera.getViewport();
      final ViewBounds interiorViewport = viewport.getBounds();
      if (anchor == null) {
        return;
      }

      // The anchor counts as visible inside both the interior bounds and the viewport. Failing
      // that, the target decides. Failing that, a screen box is tested, for example center
      // (100,500) with a 128x64 bitmap gives x 36..164 and y 436..564, which must overlap the
      // screen.
      boolean visible = interiorViewport.contains(anchor)
          && viewport.contains(anchor);
      if (!visible) {
        visible = target.isVisible(camera);
        if (!visible && cachedBitmap != null) {
          final int[] center = camera.toScreen(target.getAnchor());
          final int halfW = cachedBitmap.getWidth() / 2;
          final int height = cachedBitmap.getHeight();
          final int left = center[0] - halfW;
          final int right = center[0] + halfW;
          final int top = center[1] - height;
          final int bottom = center[1] + height;
          final int screenW = camera.getWidth();
          final int screenH = camera.getHeight();
          visible = (right >= 0 && left < screenW)
              && (bottom >= 0 && top < screenH);
        }
      }
      if (!visible) {
        return;
      }

      // On a tilted or rotated camera, the anchor is replaced by the ground point under its
      // projected screen position. The result is checked for null again before drawing.
      if (!camera.isTopDown()) {
        camera.project(anchor, corners);
        anchor = camera.fromScreen(Math.round(corners[0]),
            Math.round(corners[1]));
      }
      if (anchor == null) {
        return;
      }

      final GL10 gl = renderContext.getGL();

      renderContext.beginTexturedDraw();
      // GL_ONE with GL_ONE_MINUS_SRC_ALPHA blends the texture as premultiplied alpha, and
      // GL_REPLACE takes texel colors unchanged.
      gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
      gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);

      if (glTexture == null) {
        glTexture = new GlSurface(
            renderContext);
        glTexture.setBitmap(cachedBitmap);
      }


      // The push and pop keep the anchor transforms from leaking into later draws.
      gl.glPushMatrix();
      GlTransforms.translateToAnchor(renderContext, camera, anchor, scale);
      GlTransforms.faceCamera(gl, camera);

      // With perspectiveScale 0.5 and a 128x64 bitmap, the quad is 64 wide and 32 high and is
      // shifted 32 left, centering it on the anchor. The height goes on the Z axis.
      final float perspectiveScale = GeoPoint
          .perspectiveScale(camera.getCameraPosition(),
              camera.getViewDirection(), anchor);
      final float currentWidth = perspectiveScale
          * cachedBitmap.getWidth();
      final float currentHeight = perspectiveScale
          * cachedBitmap.getHeight();
      gl.glTranslatef(-currentWidth * 0.5f, 0f, 0f);
      gl.glScalef(currentWidth, 1f, currentHeight);

      final ImageSource imageSourceCopy = imageSource;
      drawQuad(gl, renderContext,
          renderContext.vertexBuffer, renderContext.pixelBuffer);
      gl.glPopMatrix();
    }
  }

  /**
   * Binds the shared vertex and pixel buffers and this overlay's texture, then draws four vertices
   * as a triangle strip, which makes two triangles. The caller must hold the lock and a non-null
   * glTexture.
   */
  private void drawQuad(GL10 gl,
      RenderContext renderContext,
      VertexBuffer vertices, PixelBuffer pixels) {
    vertices.bind(renderContext);
    pixels.bind(renderContext);

    this.glTexture.bind(gl);
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
  }

  /**
   * Tests an inclusive screen rectangle bubbleWidth wide, centered on the anchor's x and reaching
   * bubbleHeight above it. For example, center (200,300) with a 100x40 bubble accepts x 150..250
   * and y 260..300. With no target or no content, nothing hits.
   */
  private boolean hitTest(float x, float y, Camera camera) {
    if (target == null || target.getContent() == null) {
      return false;
    }
    final int[] center = camera.toScreen(target.getAnchor());
    final int left = center[0] - bubbleWidth / 2;
    final int right = left + bubbleWidth;
    if (x < (float) left || x > (float) right) {
      return false;
    }
    final int top = center[1] - bubbleHeight;
    final int bottom = center[1];
    if (y < (float) top || y > (float) bottom) {
      return false;
    }
    return true;
  }

  @Override
  public boolean onTap(float x, float y, GeoPoint center,
      Camera camera) {
    // A hit notifies focus and consumes the tap. A miss with a bubble showing clears the target
    // before notifying, so the listener receives null.
    synchronized (this) {
      if (hitTest(x, y, camera)) {
        // Trigger focus event first.
        notifyFocused();
        return true;
      } else {
        // Hide the current item if it is not tapped.
        if (target != null) {
          clearTarget();
          notifyFocused();
        }
        return false;
      }
    }
  }

  @Override
  public boolean onDoubleTap(float x, float y, Camera camera) {
    synchronized (this) {
      if (hitTest(x, y, camera)) {
        if (listener != null) {
          BubbleListener currentListener = listener;
          BubbleTarget currentTarget = target;
        }
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onLongPress(float x, float y, GeoPoint center,
      Camera camera) {
    synchronized (this) {
      if (hitTest(x, y, camera)) {
        hide();
        return true;
      }
      return false;
    }
  }

  @Override
  public synchronized boolean onDown(float x, float y, Camera camera) {
    // A press on the bubble restarts the fade and consumes the event.
    if (hitTest(x, y, camera)) {
      fadeAnimation.restart();
      return true;
    }
    return false;
  }

  @Override
  public synchronized void hide() {
  }

  /**
   * The fade restarts on every call. For the same target with the identical image, the target is
   * reactivated and the bitmap rebuilt. Otherwise the old target is deactivated and the new one,
   * which must not be null on that path, is activated.
   */
  public synchronized void setTarget(BubbleTarget target, ImageSource imageSource) {
    this.imageSource = imageSource;

    fadeAnimation.restart();
    if (this.target == target && this.bubbleImage == imageSource.getImage()) {
      if (this.target != null) {
        this.target.activate();
      }
      if (this.bubbleImage != null) {
        releaseBitmap();
        cachedBitmap = buildBitmap();
      }
    } else {
      if (this.target != null) {
        this.target.deactivate();
      }
      this.target = target;
      this.target.activate();
      // A null source keeps the previous bubbleImage, which is then rebuilt for the new target.
      if (imageSource != null) {
        this.bubbleImage = imageSource.getImage();
      }
      // The previous target's bitmap goes even when the new image is not there yet.
      releaseBitmap();
      if (this.bubbleImage != null) {
        cachedBitmap = buildBitmap();
      }
    }
  }

  /** Clears the target bubble information. */
  public synchronized void clearTarget() {
    // Only the target is dropped. draw returns early without a target, so the kept bitmap stops
    // showing.
    if (target != null) {
      target.deactivate();
    }
    target = null;
  }

  private void releaseBitmap() {
    // Both fields end up null, so draw and onBeforeDraw treat the bubble as unbuilt until
    // buildBitmap runs again.
    if (glTexture != null) {
      glTexture.release();
      glTexture = null;
    }
    if (cachedBitmap != null) {
      cachedBitmap.recycle();
      cachedBitmap = null;
    }
  }

  @Override
  protected boolean notifyFocused() {
    // The overlay consumes the event whenever a listener is set, even if the superclass did not.
    boolean consumed = super.notifyFocused();
    if (listener != null) {
      listener.onBubbleSelected(target);
      consumed = true;
    }
    return consumed;
  }

  /**
   * Requires a non-null bubbleImage. It also sets bubbleWidth and bubbleHeight for hitTest. The
   * image sits centered at the bottom of a transparent bitmap, for example 100x40 in 128x64 gets
   * the offset (14,24).
   */
  private Bitmap buildBitmap() {
    bubbleWidth = bubbleImage.getWidth();
    bubbleHeight =
        bubbleImage.getHeight();
    int maxWidth = GlSurface.roundUpSize(bubbleWidth, 64);
    final int maxHeight = GlSurface.roundUpSize(bubbleHeight, 32);

    Bitmap buffer = Bitmap.createBitmap(maxWidth, maxHeight,
        Bitmap.Config.ARGB_8888);
    buffer.eraseColor(0);
    final Canvas canvas = new Canvas(buffer);
    canvas.translate(
        (maxWidth - bubbleWidth) / 2,
        maxHeight - bubbleHeight);
    // Bitmaps are drawn relative to the baseline at bottom center.
    canvas.drawBitmap(bubbleImage, 0, 0, new Paint());
    return buffer;
  }

  /**
   * Offsets a projected point by a pixel offset rotated by the camera angles
   * and stores the result in {@code anchor}.
   */
  public static void projectToAnchor(Camera camera,
      GeoPoint projectedCenter, int offsetX, int offsetY,
      GeoPoint anchor) {
    // Convert the pixel offsets to world units.
    float relativeX = camera.pixelsToWorld(offsetY, camera.getZoom());
    float relativeY = camera.pixelsToWorld(offsetX, camera.getZoom());

    // With roll and tilt both 0, deltaX is relativeY, deltaY is relativeX and deltaZ is 0. The int
    // casts truncate toward zero.
    final double cosRoll = Math.cos(Math.toRadians(camera.getRoll()));
    final double sinRoll = Math.sin(Math.toRadians(camera.getRoll()));
    final double cosTilt = Math.cos(Math.toRadians(camera.getTilt()));
    final double sinTilt = Math.sin(
        Math.toRadians(camera.getTilt()));

    int deltaX = (int) (+ relativeX * cosRoll * sinTilt
        + relativeY * cosTilt);
    int deltaY = (int) (- relativeY * sinTilt
        + relativeX * cosRoll * cosTilt);
    int deltaZ = (int) (+ relativeX * sinRoll);
    // The result is written into the caller's anchor, so no point is allocated.
    anchor.set(projectedCenter.getX() + deltaX,
        projectedCenter.getY() + deltaY,
        projectedCenter.getZ() + deltaZ);
  }
}
