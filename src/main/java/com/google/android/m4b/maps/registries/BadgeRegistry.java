/*
 * Static Schema whose two entries, both with first argument 283, nest LayerRegistry's schema.
 */
package com.google.android.m4b.maps.registries;

import com.google.android.m4b.maps.schema.Schema;

public final class BadgeRegistry
{
   public static final Schema registry = new Schema();
    static {
        registry.add(283,1, LayerRegistry.registry).add(283,2,LayerRegistry.registry);
    }
}
