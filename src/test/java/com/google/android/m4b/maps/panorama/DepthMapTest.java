/*
 * Builds small deflate-compressed depth and panorama-link buffers by hand, and checks what
 * DepthMap reads from them. depth() lays out a 4 x 2 grid whose cells index a list of planes.
 * panos() lays out a matching grid whose cells index a list of linked panoramas with their
 * offsets. The tests cover depth, normal and link lookups, the release and decompress cycle, and
 * the refusal of a wrong header byte, a grid of a different width, and bytes that are not a
 * deflate stream.
 */
package com.google.android.m4b.maps.panorama;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.DeflaterOutputStream;
import org.junit.Test;

public class DepthMapTest {
  private static final String PANO = "abcdefghijklmnopqrstuv";

  /** A 4 x 2 grid: the bottom row is ground 2 below the camera, linked to a panorama 1 north. */
  private static byte[] depth(int header) throws IOException {
    // Little-endian, with 64 bytes as spare room; deflate() keeps only the bytes written.
    ByteBuffer data = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    data.put((byte) header).putShort((short) 2).putShort((short) 4).putShort((short) 2).put((byte) 8);
    // One index per cell, row by row: the first row uses plane 0 and the second row uses plane 1.
    data.put(new byte[] {0, 0, 0, 0, 1, 1, 1, 1});
    // Plane 0 is all zeros.
    data.putFloat(0).putFloat(0).putFloat(0).putFloat(0);
    data.putFloat(0).putFloat(0).putFloat(1).putFloat(-2);
    return deflate(data);
  }

  private static byte[] panos(int width) throws IOException {
    ByteBuffer data = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    data.put((byte) 8).putShort((short) 2).putShort((short) width).putShort((short) 2).put((byte) 8);
    // Only the first cell of the second row links to entry 1. Every other cell holds 0, which the
    // lookups treat as no linked panorama.
    data.put(new byte[] {0, 0, 0, 0, 1, 0, 0, 0});
    data.put(PANO.getBytes("US-ASCII"));
    // The linked panorama's offset; the second value, 1, is what getOffset(PANO).y reports.
    data.putFloat(0).putFloat(1);
    return deflate(data);
  }

  private static byte[] deflate(ByteBuffer data) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DeflaterOutputStream out = new DeflaterOutputStream(bytes);
    // Writes only up to position(), so the unused tail of the 64-byte buffer is left out of the
    // stream.
    out.write(data.array(), 0, data.position());
    // close() finishes the deflate stream; without it the last compressed block would be missing
    // from the bytes.
    out.close();
    return bytes.toByteArray();
  }

  @Test
  public void readsDepthAndLinkedPanoramas() throws IOException {
    DepthMap map = new DepthMap(depth(8), panos(4));

    // Straight north, 45 degrees down: the ground 2 below is 2 * sqrt(2) away, its normal up.
    float[] normal = new float[3];
    assertEquals(2.0 * Math.sqrt(2.0), map.getDepth(0.0f, 0.125f, normal), 1e-4);
    assertArrayEquals(new float[] {0, 1, 0}, normal, 0f);
    assertTrue(map.isHorizontalAt(0.0f, 0.125f));
    // Here no plane is found, and the depth lookup then returns 0 rather than failing.
    assertNull(map.getPlane(0.0f, 0.375f));
    assertEquals(0.0f, map.getDepth(0.0f, 0.375f, null), 0.0f);

    // Seen from the panorama 1 north, that ground point is straight ahead, 2 down and 1 away.
    float[] coords = new float[2];
    assertEquals(PANO, map.getPanoId(0.0f, 0.125f, coords));
    assertEquals(0.0f, coords[0], 1e-4);
    // atan2(-2, 1) is about -1.107 rad; adding pi/2 and dividing by 2 pi gives about 0.0738.
    assertEquals((Math.atan2(-2.0, 1.0) + Math.PI / 2) / (2 * Math.PI), coords[1], 1e-4);
    // x 0.5 lands in the third of the 4 columns, whose link index is 0, so there is no panorama.
    assertNull(map.getPanoId(0.5f, 0.125f, coords));
    assertEquals(1.0f, map.getOffset(PANO).y, 0.0f);
    // An id that is not among the links has no offset.
    assertNull(map.getOffset("elsewhere"));
  }

  @Test
  public void lookupsNeedDecompressedData() throws IOException {
    DepthMap map = new DepthMap(depth(8), panos(4));
    // release returns true only when it frees the data; a second call finds nothing left to free.
    assertTrue(map.release());
    assertFalse(map.release());
    try {
      // With the data released, lookups throw IllegalArgumentException instead of reading.
      map.getDepth(0.0f, 0.125f, null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    // decompress mirrors release: true when it rebuilds the data, false when the data is already
    // there. Lookups then work again.
    assertTrue(map.decompress());
    assertFalse(map.decompress());
    assertTrue(map.isHorizontalAt(0.0f, 0.125f));
  }

  @Test
  public void refusesMalformedData() throws IOException {
    // A header byte of 7 instead of 8 is refused.
    assertThrowsIOException(depth(7), panos(4));
    // The panorama grid must match the depth grid.
    assertThrowsIOException(depth(8), panos(3));
    // Three bytes that are not a deflate stream must also surface as an IOException.
    assertThrowsIOException(depth(8), new byte[] {1, 2, 3});
  }

  private static void assertThrowsIOException(byte[] depth, byte[] panos) {
    try {
      new DepthMap(depth, panos);
      fail();
    } catch (Exception e) {
      assertTrue(e instanceof IOException);
    }
  }
}
