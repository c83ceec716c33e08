// Stand-in for the m4b SDK's Street View stats request and response descriptors: the request holds repeated groups at tag 4 of source type, loads, weight and count.
package com.google.android.m4b.maps.schema;

public final class StatsProtoTypes {
    public static final Schema REQUEST = new Schema();
    public static final Schema RESPONSE = new Schema();
    private static final Schema COUNTS = new Schema();

    static {
        REQUEST.add(538, 4, COUNTS);
        COUNTS.add(277, 1, null).add(277, 2, null).add(277, 3, null).add(277, 4, null);
    }

    private StatsProtoTypes() {
    }
}
