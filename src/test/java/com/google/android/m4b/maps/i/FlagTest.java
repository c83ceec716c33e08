/*
 * Checks that boolean and long flags created with only a default return that default from get.
 */
package com.google.android.m4b.maps.i;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FlagTest {
  @Test
  public void flagsWithNoValueResolveToTheirDefault() {
    assertEquals(Boolean.TRUE, Flag.ofBoolean("maps.enabled", true).get());
    assertEquals(Long.valueOf(7), Flag.ofLong("maps.count", 7L).get());
  }
}
