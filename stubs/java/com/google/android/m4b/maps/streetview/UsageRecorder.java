// Stand-in for the m4b SDK's record of which API features the app used (1: Street View), as the SDK reports them with its requests.
package com.google.android.m4b.maps.streetview;

public class UsageRecorder {
    private long features;

    public synchronized void a(int feature) {
        features |= 1L << feature;
    }
}
