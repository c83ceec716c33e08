/*
 * Links an owning ByteStore to a key-to-bytes table, which starts null, and a loaded flag that
 * starts false.
 */
package com.google.android.m4b.maps.bytes;

import java.util.Hashtable;

public final class ByteStoreCache
{
    private final ByteStore owner;
    private Hashtable<String, byte[]> entries = null;
    private boolean loaded = false;

    public ByteStoreCache(ByteStore byteStore)
    {
        owner = byteStore;
    }


}
