// Stand-in for the m4b SDK's cr.a: writes protobuf wire format (varints, zigzag varints, length-delimited fields) into a byte buffer, and sizes fields beforehand.
package com.google.android.m4b.maps.cr;

import com.google.android.m4b.maps.bytes.GrowableByteBuffer;
import com.google.android.m4b.maps.bytes.Utf8Codec;

public final class a {
  private final GrowableByteBuffer out;

  public a(GrowableByteBuffer out) {
    this.out = out;
  }

  private static int tag(int field, int wireType) {
    return field << 3 | wireType;
  }

  private static int varintSize(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      value >>>= 7;
      size++;
    }
    return size;
  }

  private static long zigZag(long value) {
    return value << 1 ^ value >> 63;
  }

  public static int b(int field, byte[] value) {
    return varintSize(tag(field, 2)) + varintSize(value.length) + value.length;
  }

  public static int b(int field, String value) {
    int length = Utf8Codec.encodeInto(value, null, 0);
    return varintSize(tag(field, 2)) + varintSize(length) + length;
  }

  public static int b(int field, b<?> message) {
    int size = message.c();
    return varintSize(tag(field, 2)) + varintSize(size) + size;
  }

  public static int b(int field, int value) {
    return c(field, value);
  }

  public static int c(int field, long value) {
    return varintSize(tag(field, 0)) + varintSize(value);
  }

  public static int d(int field, long value) {
    return c(field, zigZag(value));
  }

  private void varint(long value) {
    while ((value & ~0x7FL) != 0) {
      out.write((int) (value & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write((int) value);
  }

  public void a(int field, byte[] value) {
    varint(tag(field, 2));
    varint(value.length);
    out.write(value, 0, value.length);
  }

  public void a(int field, String value) {
    a(field, Utf8Codec.encode(value));
  }

  public void a(int field, b<?> message) {
    varint(tag(field, 2));
    varint(message.c());
    message.a(this);
  }

  public void a(int field, int value) {
    a(field, (long) value);
  }

  public void a(int field, long value) {
    varint(tag(field, 0));
    varint(value);
  }

  public void b(int field, long value) {
    a(field, zigZag(value));
  }
}
