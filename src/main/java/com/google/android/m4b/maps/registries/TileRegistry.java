/*
 * Static Schema of three entries: two with first argument 278 and null, and one nesting
 * IndexSchemas.indexSchema.
 */
package com.google.android.m4b.maps.registries;

import com.google.android.m4b.maps.indexes.IndexSchemas;
import com.google.android.m4b.maps.schema.Schema;

public final class TileRegistry
{
   public static final Schema registry = new Schema();

    static {
        registry.add(278, 1, null).add(278, 2, null).add(539, 3, IndexSchemas.indexSchema);
    }
}
