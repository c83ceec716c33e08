package com.google.android.m4b.maps.cache;

import com.google.android.m4b.maps.bm.aa;
import com.google.android.m4b.maps.bm.az;
import com.google.android.m4b.maps.bm.ba;
import com.google.android.m4b.maps.bm.bo;
import com.google.android.m4b.maps.bu.e;

import java.lang.ref.SoftReference;

/**
 * Memory tile cache backed by a {@link e}.
 */
public final class MemoryTileCache implements TileCache {
  /**
   * Global, static placeholder.
   */
  private static az placeholder = new aa();

  /**
   * Cache entry holding the data object either directly or through a
   * {@link SoftReference}, so that the cache can check whether the object
   * has been collected before returning it.
   */
  static final class Entry {
    /**
     * Strong or soft reference to the data object. Exactly one of {@code strong}
     * or {@code soft} will be non-null.
     */
    final az strong;
    final SoftReference<az> soft;

    /**
     * Wrap a tile data object, holding it directly if {@code bo.a} accepts it
     * and through a soft reference otherwise.
     * @param data Value to be tested.
     */
    public Entry(az data) {
      // Only values accepted by bo.a are held strongly. Others sit behind a soft reference, so the
      // garbage collector may reclaim them and get then reports the tile as missing.
      strong = bo.a(data) ? data : null;
      soft = (strong == null) ? (new SoftReference<az>(data)) : null;
    }
  }

  private e<ba, Entry> cache;

  public MemoryTileCache(int maxItemCount) {
    cache = new e<ba, Entry>(maxItemCount);
  }

  @Override
  public final void put(ba tile, az data) {
    // Every access to cache synchronizes on the cache object itself, so all of them share one
    // lock.
    synchronized (cache) {
      cache.c(tile, new Entry(data));
    }
  }

  @Override
  public final void putPlaceholder(ba tile) {
    put(tile, placeholder);
  }

  @Override
  public final boolean contains(ba tile) {
    // Going through get means a collected soft entry reports false here, and it is also removed
    // from the cache.
    return get(tile) != null;
  }

  @Override
  public final az get(ba tile) {
    az data = null;
    synchronized (cache) {
      // The lookup and the stale-entry removal share one lock, so a put from another thread cannot
      // land between them and then be removed.
      Entry entry = cache.b(tile);
      if (entry != null) {
        data = (entry.strong != null) ? entry.strong
            : (entry.soft != null) ? entry.soft.get() : null;
        if (data == null) {
          // The data expired (probably due to garbage collection)
          // so remove stale entry from the cache
          cache.c(tile);
        }
      }
    }
    return data;
  }

  @Override
  public final boolean clear() {
    synchronized (cache) {
      cache.a();
    }
    return true;
  }

  @Override
  public final boolean isPlaceholder(az data) {
    // NOTE: placeholder is a global singleton
    return data == placeholder;
  }
}
