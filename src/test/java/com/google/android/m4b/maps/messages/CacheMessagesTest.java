/*
 * Checks that ByteFields and TextFields with nothing set report 0 from c(). Passing each to a()
 * with an `a` over a shared GrowableByteBuffer must leave that buffer at zero bytes.
 */
package com.google.android.m4b.maps.messages;

import static org.junit.Assert.assertEquals;

import com.google.android.m4b.maps.bytes.GrowableByteBuffer;
import com.google.android.m4b.maps.cr.a;

import org.junit.Test;

public class CacheMessagesTest {
  @Test
  public void unsetFieldsAreNeitherSizedNorWritten() {
    GrowableByteBuffer bytes = new GrowableByteBuffer();
    CacheMessages.ByteFields byteFields = new CacheMessages.ByteFields();
    CacheMessages.TextFields textFields = new CacheMessages.TextFields();

    assertEquals(0, byteFields.c());
    assertEquals(0, textFields.c());
    byteFields.a(new a(bytes));
    textFields.a(new a(bytes));
    assertEquals(0, bytes.getByteCount());
  }
}
