/*
 * Static Schema of three entries, each nesting another schema; the last two match LayerRegistry's
 * last two.
 */
package com.google.android.m4b.maps.registries;

import com.google.android.m4b.maps.indexes.IndexSchemas;
import com.google.android.m4b.maps.schema.Schema;

public final class OverlayRegistry
{
    public static final Schema registry = new Schema();

    static {
        registry.add(1051, 1, LayerRegistry.registry).add(539, 500, ProfileRegistry.registry).add(539, 15, IndexSchemas.indexSchema);
    }
}
