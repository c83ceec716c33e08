/*
 * Checks BubbleOverlay against a zoom-10 camera over a 200x400 view. It covers which taps land on
 * the bubble and what the listener gets, and the GL translations and scale that stand the padded
 * image on its anchor. It also checks that a new target whose image source yields null draws
 * nothing, and how projectToAnchor turns pixel offsets into world units under camera roll. GlLog
 * records the GL calls, which are read back by method name.
 */
package com.google.android.m4b.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.layer.TileBuffer;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.texture.RenderContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BubbleOverlayTest {
  // Zoom 10: 4096 world units per pixel; (0, 0) is at the centre (100, 200) of the 200x400 view.
  private final Camera camera = new Camera(new GeoPoint(0, 0), 10, 0, 0, 200, 400, 1);
  private final TileBuffer target = new TileBuffer(new GeoPoint(0, 0), "stop", false);
  /**
   * The 40x30 size gives the hit box traced in the tap test and pads to the 64x32 the draw test
   * expects.
   */
  private final Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
  private final BubbleOverlay bubble =
      new BubbleOverlay(RuntimeEnvironment.getApplication().getResources());

  private final ImageSource source = new ImageSource() {
    @Override
    public Bitmap getImage() {
      return image;
    }
  };

  @Test
  public void tapsHitTheBubbleAboveItsAnchorAndATapBesideItClosesIt() {
    final List<BubbleTarget> selected = new ArrayList<BubbleTarget>();
    // The listener records each selection, including the null reported when the bubble closes.
    bubble.setListener(new BubbleOverlay.BubbleListener() {
      @Override
      public void onBubbleSelected(BubbleTarget bubbleTarget) {
        selected.add(bubbleTarget);
      }
    });
    bubble.setTarget(target, source);

    // The 40x30 bubble spans x 80..120 and y 170..200, edges included.
    assertTrue(bubble.onTap(80, 170, null, camera));
    assertTrue(bubble.onTap(120, 200, null, camera));
    // The tap at (121, 200) misses by one pixel, closes the bubble and reports null. The next tap
    // at (100, 190) is inside the old span but hits nothing and reports nothing, so exactly three
    // selections are recorded.
    assertFalse(bubble.onTap(121, 200, null, camera));
    assertFalse(bubble.onTap(100, 190, null, camera));

    assertEquals(3, selected.size());
    assertSame(target, selected.get(0));
    assertSame(target, selected.get(1));
    assertNull(selected.get(2));
  }

  @Test
  public void drawsThePaddedImageStandingOnItsAnchor() {
    GlLog log = new GlLog();
    RenderContext rc = new RenderContext(log.gl);
    bubble.setTarget(target, source);
    // The test calls onBeforeDraw with the same camera and context before draw.
    bubble.onBeforeDraw(camera, rc);

    bubble.draw(rc, camera, new RenderPass(0, RenderMode.NORMAL, null));

    // The 40x30 image is padded to 64x32; seen straight down it keeps its size, its bottom centre
    // on the anchor's screen point.
    assertEquals(Arrays.asList("glTranslatef 100.0 200.0 0.0", "glTranslatef -32.0 0.0 0.0"),
        log.of("glTranslatef"));
    // The second translation, -32, is half the padded width, which centres the image over x = 100.
    // Only the last glScalef is checked: 64 on x, 1 on y, 32 on z.
    List<String> scales = log.of("glScalef");
    assertEquals("glScalef 64.0 1.0 32.0", scales.get(scales.size() - 1));
  }

  @Test
  public void aNewTargetWhoseImageIsNotThereYetDrawsNothing() {
    GlLog log = new GlLog();
    RenderContext rc = new RenderContext(log.gl);
    bubble.setTarget(target, source);
    // The second setTarget replaces the first with a source whose getImage returns null.
    // onSurfaceCreated then runs before onBeforeDraw, and draw must issue no glDrawArrays.
    bubble.setTarget(new TileBuffer(new GeoPoint(0, 0), "next", false), () -> null);
    bubble.onSurfaceCreated(rc, null);
    bubble.onBeforeDraw(camera, rc);

    bubble.draw(rc, camera, new RenderPass(0, RenderMode.NORMAL, null));
    assertTrue(log.of("glDrawArrays").isEmpty());
  }

  @Test
  public void projectToAnchorTurnsPixelOffsetsByTheCameraRoll() {
    GeoPoint anchor = new GeoPoint();
    // At zoom 10 a pixel is 4096 world units. 10 px on x adds 40960, 20 px on y adds 81920, and z
    // stays 0.
    BubbleOverlay.projectToAnchor(camera, new GeoPoint(1000, 2000), 10, 20, anchor);
    assertEquals(Arrays.asList(1000 + 10 * 4096, 2000 + 20 * 4096, 0),
        Arrays.asList(anchor.getX(), anchor.getY(), anchor.getZ()));

    // Rolled a quarter turn, the y offset points up instead.
    Camera rolled = new Camera(new GeoPoint(0, 0), 10, 0, 90, 200, 400, 1);
    // Rolled by 90, the same 20-pixel offset lands on z as 81920, y keeps 2000, and x moves as
    // before.
    BubbleOverlay.projectToAnchor(rolled, new GeoPoint(1000, 2000), 10, 20, anchor);
    assertEquals(Arrays.asList(1000 + 10 * 4096, 2000, 20 * 4096),
        Arrays.asList(anchor.getX(), anchor.getY(), anchor.getZ()));
  }
}
