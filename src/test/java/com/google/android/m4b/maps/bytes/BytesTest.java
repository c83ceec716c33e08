/*
 * Checks three byte helpers: the UTF-8 codec on characters of one to four bytes, written at offset
 * 0 and at offset 2; a growable buffer that keeps 40 bytes and 40 ints and then copies a byte
 * range out; and an input stream that reports end of data once its byte bound is used up.
 */
package com.google.android.m4b.maps.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class BytesTest {
  @Test
  public void utf8CodecEncodesAndDecodesEachWidth() {
    // 1, 2, 3 and 4 bytes: "a", "é", "€", and the surrogate pair of U+1F600.
    String text = "a\u00e9\u20ac\ud83d\ude00";
    byte[] bytes = Utf8Codec.encode(text);
    assertEquals(10, bytes.length);
    // With a null array encodeInto still returns the end offset: 2 + 1 + 2 + 3 + 4 = 12.
    assertEquals(12, Utf8Codec.encodeInto(text, null, 2));
    assertArrayEquals(new byte[] {(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80},
        java.util.Arrays.copyOfRange(bytes, 6, 10));
    assertEquals(text, Utf8Codec.decode(bytes, 0, bytes.length, false));
    // 14 = 2 leading bytes + 10 encoded bytes + 2 spare, so decoding from offset 2 for 10 bytes
    // must give the text back.
    byte[] padded = new byte[14];
    Utf8Codec.encodeInto(text, padded, 2);
    assertEquals(text, Utf8Codec.decode(padded, 2, bytes.length, false));
  }

  @Test
  public void growableByteBufferKeepsBytesAndIntsPastItsFirstCapacity() throws Exception {
    GrowableByteBuffer buffer = new GrowableByteBuffer();
    for (int i = 0; i < 40; i++) {
      buffer.write(i);
      buffer.addInt(i * 1000);
    }
    buffer.write(new byte[] {100, 101}, 1, 1);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Bytes 0 to 39 come from the loop and 101 is the second array byte, taken at offset 1 with
    // length 1, so bytes 38 to 40 are 38, 39, 101 and the count is 41.
    buffer.writeTo(out, 38, 3);
    assertEquals(41, buffer.getByteCount());
    assertArrayEquals(new byte[] {38, 39, 101}, out.toByteArray());
    assertEquals(40, buffer.getIntCount());
    assertEquals(39000, buffer.getInt(39));
  }

  @Test
  public void boundedInputStreamStopsAtItsBound() throws Exception {
    // Of six bytes only four may be read: one by read() and three by the bulk read although ten
    // were asked for, after which both forms return -1.
    BoundedInputStream in = new BoundedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6}), 4);
    byte[] data = new byte[10];
    assertEquals(1, in.read());
    assertEquals(3, in.read(data, 0, 10));
    assertEquals(-1, in.read());
    assertEquals(-1, in.read(data, 0, 10));
  }
}
