/*
 * Base for ByteStore implementations; each instance creates its own ByteStoreCache, passing itself
 * as owner.
 */
package com.google.android.m4b.maps.bytes;

public abstract class AbstractByteStore
    implements ByteStore
{
    private final ByteStoreCache cache;

    public AbstractByteStore()
    {
        cache = new ByteStoreCache(this);
    }
}
