/*
 * Static Schema with two entries, nesting CounterRegistry's schema and CommonSchemas.commonSchema.
 */
package com.google.android.m4b.maps.registries;

import com.google.android.m4b.maps.schema.CommonSchemas;
import com.google.android.m4b.maps.schema.Schema;

public final class AuxRegistry
{
    public static final Schema registry = new Schema();

    static {
        registry.add(539, 1, CounterRegistry.registry).add(536, 2, CommonSchemas.commonSchema);
    }
}
