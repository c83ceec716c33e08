/*
 * Fills one Schema in the static block with 26 chained add calls. Their second arguments cover 1
 * to 27 except 7, added out of numeric order.
 */
package com.google.android.m4b.maps.events;

import com.google.android.m4b.maps.layers.MarkerSchemas;
import com.google.android.m4b.maps.schema.Schema;

public final class EventRegistry
{
    public static final Schema entries = new Schema();

    static {
        // Only the entry for 6 passes a Long, of -1, and only the entry for 14 nests another
        // schema; every other third argument is null.
        entries
        .add(548, 1, null)
        .add(548, 2, null)
        .add(548, 3, null)
        .add(548, 27, null)
        .add(536, 4, null)
        .add(548, 5, null)
        .add(548, 10, null)
        .add(533, 6, Long.valueOf(-1L))
        .add(548, 9, null)
                .add(548, 12, null)
                .add(542, 13, null)
                .add(547, 8, null)
                .add(548, 11, null)
                .add(539, 14, MarkerSchemas.extendedSchema)
                .add(548, 15, null)
                .add(548, 16, null)
                .add(548, 17, null)
        .add(548, 18, null)
        .add(548, 19, null)
        .add(548, 20, null)
        .add(548, 21, null)
        .add(1060, 22, null)
        .add(1060, 23, null)
        .add(533, 24, null)
        .add(536, 25, null)
        .add(531, 26, null);
    }
}
