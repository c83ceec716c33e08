/*
 * Draws Halo instances with a recording GL10 under a zoom-10 camera. It checks the colour,
 * line-width and draw calls that fill and outline the disc, and the scale derived from the radius.
 * It also checks that nothing is drawn at zoom 1, without an anchor, off view, or on any pass
 * after pass 0.
 */
package com.google.android.m4b.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.mapdata.MapPoint;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.texture.RenderContext;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class HaloTest {
  // Zoom 10: 4096 world units per pixel; the 200x200 view is centred on (0, 0).
  private final Camera camera = new Camera(new GeoPoint(0, 0), 10, 0, 0, 200, 200, 1);
  private final GlLog log = new GlLog();
  private final RenderContext rc = new RenderContext(log.gl);
  private final RenderPass firstPass = new RenderPass(0, RenderMode.NORMAL, null);

  @Test
  public void drawsAFilledDiscUnderAnOutlineSizedByTheZoom() {
    MapPoint anchor = new MapPoint(0, 0);
    Halo halo = new Halo(anchor, 0, 0, 6, null, "here");
    // glColor4f receives ARGB ints as red, green, blue, alpha: 0xff0000ff is read back as blue and
    // 0xffff0000 as red.
    halo.setFillColor(0xff0000ff);
    halo.setStrokeColor(0xffff0000);
    halo.setLineWidth(3);

    halo.draw(rc, camera, firstPass);

    // Zoom 6 gives a radius of 3 units per meter, over the camera's 4096 units per pixel.
    float size = 3f * (float) anchor.getUnitsPerMeter() / 4096f;
    List<String> scales = log.of("glScalef");
    assertEquals("glScalef " + size + " " + size + " " + size, scales.get(scales.size() - 1));
    List<String> calls = log.calls;
    // The last six calls are the fill as a 102-vertex triangle fan, the outline as a 100-vertex
    // line loop in the stroke colour and width, and the matrix pop.
    assertEquals(Arrays.asList("glColor4f 0.0 0.0 1.0 1.0",
        "glDrawArrays " + GL10.GL_TRIANGLE_FAN + " 0 102",
        "glColor4f 1.0 0.0 0.0 1.0", "glLineWidth 3.0",
        "glDrawArrays " + GL10.GL_LINE_LOOP + " 0 100", "glPopMatrix"),
        calls.subList(calls.size() - 6, calls.size()));
  }

  @Test
  public void drawsNothingWithoutRadiusOffViewOrAfterTheFirstPass() {
    // At zoom 1 the halo has no radius and must issue no GL call.
    new Halo(new MapPoint(0, 0), 0, 0, 1, null, "no radius").draw(rc, camera, firstPass);
    new Halo(null, 0, 0, 6, null, "no anchor").draw(rc, camera, firstPass);
    // 1 << 28 world units at 4096 units a pixel is 65536 pixels from the centre, far outside the
    // 200-pixel view.
    new Halo(new MapPoint(1 << 28, 0), 0, 0, 6, null, "off view").draw(rc, camera, firstPass);
    new Halo(new MapPoint(0, 0), 0, 0, 6, null, "second pass")
        .draw(rc, camera, new RenderPass(1, RenderMode.NORMAL, null));

    // Each of the four halos would log at least one call if it drew, so an empty log shows all
    // four drew nothing.
    assertTrue(log.calls.isEmpty());
  }
}
