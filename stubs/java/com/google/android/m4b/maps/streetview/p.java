// Stand-in for the m4b SDK's holder of the map server service that the map environment shares.
package com.google.android.m4b.maps.streetview;

public class p {
    private final com.google.android.m4b.maps.aw.i service;

    public p(com.google.android.m4b.maps.aw.i service) {
        this.service = service;
    }

    public com.google.android.m4b.maps.aw.i a() {
        return service;
    }

    public com.google.android.m4b.maps.config.ClientParameters getParameters() {
        return service;
    }
}
