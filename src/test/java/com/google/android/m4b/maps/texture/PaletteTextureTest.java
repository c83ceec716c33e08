/*
 * Tests a palette texture that gives each new colour its own texel in a 256x1 row and returns that
 * texel's centre as 16.16 fixed-point coordinates. Once all 256 texels are taken, a further new
 * colour leaves the caller's coordinates as they were. getSurface is expected to hand back the
 * same surface while the GL context and the colours stay the same, and a new surface bound to the
 * new GL when either one changes.
 */
package com.google.android.m4b.maps.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaletteTextureTest {
  /**
   * JUnit creates a new test instance for each test method, so every test starts with an empty
   * palette.
   */
  private final PaletteTexture palette = new PaletteTexture();

  /**
   * Each call wraps a new dynamic-proxy GL10 whose methods all return null, so two calls give two
   * different GL objects, and the tests use that to stand for a new GL context.
   */
  private static RenderContext context() {
    return new RenderContext((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
        new Class<?>[] {GL10.class}, (proxy, method, args) -> null));
  }

  private PaletteTexture.TexelCoords coordsOf(int color) {
    PaletteTexture.TexelCoords coords = new PaletteTexture.TexelCoords();
    palette.assignTexelCoords(color, coords);
    return coords;
  }

  @Test
  public void eachColorGetsTheCentreOfItsOwnTexel() {
    // 16.16 fixed point: texel i of the 256x1 row is centred at ((i * 65536 + 32768) / 256, 0.5).
    assertEquals(128, coordsOf(0xffff0000).column);
    // The second new colour takes texel 1: (1 * 65536 + 32768) / 256 = 98304 / 256 = 384, while
    // the first took 32768 / 256 = 128.
    assertEquals(384, coordsOf(0xff00ff00).column);
    // Asking again for a colour already in the palette gives back its old texel, not a new one.
    assertEquals(128, coordsOf(0xffff0000).column);
    // The row is 32768, which is 0.5 in 16.16 fixed point: the centre of the only row.
    assertEquals(32768, coordsOf(0xff00ff00).row);
  }

  @Test
  public void pastTwoHundredFiftySixColorsTheCoordsAreLeftAsTheyWere() {
    // Colours 0 to 255 fill all 256 texels of the row.
    for (int i = 0; i < 256; i++) {
      coordsOf(i);
    }
    PaletteTexture.TexelCoords coords = coordsOf(255);
    // Colour 255 is already present in texel 255: (255 * 65536 + 32768) / 256 = 65408.
    assertEquals((255 * 65536 + 32768) / 256, coords.column);

    // 256 is a new colour arriving when the palette is full, so coords must keep 65408 from the
    // previous call.
    palette.assignTexelCoords(256, coords);
    assertEquals((255 * 65536 + 32768) / 256, coords.column);
  }

  @Test
  public void aNewColorRebuildsTheSurfaceForTheCurrentGlContext() {
    RenderContext first = context();
    GlSurface surface = palette.getSurface(first);
    // The same context with no new colour returns the cached surface.
    assertSame(surface, palette.getSurface(first));

    RenderContext second = context();
    coordsOf(0xff0000ff);
    GlSurface rebuilt = palette.getSurface(second);
    // The new colour, together with the new context, must produce a new surface, and that surface
    // must be bound to the second context's GL.
    assertNotSame(surface, rebuilt);
    assertSame(second.gl, rebuilt.getGl());
  }

  @Test
  public void aNewGlContextAloneGetsItsOwnSurfaceAndTheRendererIsOneRowHigh() {
    GlSurface surface = palette.getSurface(context());
    RenderContext second = context();
    assertSame(second.gl, palette.getSurface(second).getGl());
    assertNotSame(surface, palette.getSurface(second));
    // The renderer is built with 10 and the palette, and its height is expected to match the
    // texture's single row.
    assertEquals(1, new PaletteTextureRenderer(10, palette).getHeight());
  }
}
