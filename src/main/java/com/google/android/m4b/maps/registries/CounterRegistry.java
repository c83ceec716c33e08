/*
 * Static Schema of two entries; the first passes a Long, the second null.
 */
package com.google.android.m4b.maps.registries;

import com.google.android.m4b.maps.schema.Schema;

public final class CounterRegistry
{
   public static final Schema registry = new Schema();

    static {
        registry.add(542, 1, Long.valueOf(4369L)).add(548, 2, null);
    }
}
