/*
 * Static Schema of four entries; the last two nest ProfileRegistry's schema and
 * IndexSchemas.indexSchema, so loading this class initializes ProfileRegistry first.
 */
package com.google.android.m4b.maps.registries;

import com.google.android.m4b.maps.indexes.IndexSchemas;
import com.google.android.m4b.maps.schema.Schema;

public final class LayerRegistry
{
    public static final Schema registry = new Schema();

    static {
        registry.add(279, 1, null).add(279, 2, null).add(539, 500, ProfileRegistry.registry).add(539, 15, IndexSchemas.indexSchema);
    }
}
