/*
 * Builds four Schema tables in the static block by chaining add calls, each taking two numbers and
 * a nested Schema or null.
 */
package com.google.android.m4b.maps.channels;

import com.google.android.m4b.maps.schema.Schema;

public final class ChannelRegistry
{
    private static Schema secondRegistry;
    private static Schema thirdRegistry;
    private static Schema fourthRegistry;

    public static final Schema mainRegistry = new Schema();

    static {
        secondRegistry = new Schema();
        thirdRegistry = new Schema();
        fourthRegistry = new Schema();
        mainRegistry.add(548, 1, null).add(548, 2, null).add(531, 3, null).add(531, 4, null);
        secondRegistry.add(548, 1, null).add(531, 2, null);
        // mainRegistry is created by its field initializer, which runs before this block, so both
        // entries here receive a non-null schema.
        thirdRegistry.add(539, 1, mainRegistry).add(539, 2, mainRegistry).add(533, 4, null).add(548, 5, null);
        fourthRegistry.add(548, 1, null);
    }

}
