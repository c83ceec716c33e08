/*
 * Checks MemoryTileCache with room for two entries, where reading a before adding c makes b the
 * one evicted, and checks a placeholder entry that is found, told apart from real data by
 * isPlaceholder, and removed by clear.
 */
package com.google.android.m4b.maps.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.bm.aa;
import com.google.android.m4b.maps.bm.az;
import com.google.android.m4b.maps.bm.ba;

import org.junit.Test;

public class MemoryTileCacheTest {
  /**
   * Three keys that differ only in their second argument.
   */
  private final ba a = new ba(5, 1, 1);
  private final ba b = new ba(5, 2, 1);
  private final ba c = new ba(5, 3, 1);

  @Test
  public void keepsTilesAndEvictsTheLeastRecentlyUsedOne() {
    MemoryTileCache cache = new MemoryTileCache(2);
    az dataA = new aa();
    az dataC = new aa();
    cache.put(a, dataA);
    cache.put(b, new aa());
    // This read makes a more recent than b, so adding c must evict b and leave a.
    assertSame(dataA, cache.get(a));

    cache.put(c, dataC);

    assertFalse(cache.contains(b));
    assertSame(dataA, cache.get(a));
    assertSame(dataC, cache.get(c));
  }

  @Test
  public void placeholderIsKeptAndToldApartUntilCleared() {
    MemoryTileCache cache = new MemoryTileCache(4);
    cache.putPlaceholder(a);
    cache.put(b, new aa());

    assertTrue(cache.contains(a));
    assertTrue(cache.isPlaceholder(cache.get(a)));
    assertFalse(cache.isPlaceholder(cache.get(b)));

    // clear returns true here with two entries present; afterwards the placeholder and the data
    // are both gone.
    assertTrue(cache.clear());
    assertNull(cache.get(a));
    assertFalse(cache.contains(b));
  }
}
