/*
 * Static Schema with a single entry nesting AuxRegistry's schema under second argument 15.
 */
package com.google.android.m4b.maps.registries;

import com.google.android.m4b.maps.schema.Schema;

public final class ProfileRegistry
{
    public static final Schema registry = new Schema();

    static {
        registry.add(539, 15, AuxRegistry.registry);
    }

}
