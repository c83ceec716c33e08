// Stand-in for the m4b maps SDK's StreetViewPanoramaLocation: the id and position of a loaded panorama.
package com.google.android.m4b.maps.model;

public final class StreetViewPanoramaLocation {
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(LatLng position, String panoId) {
        this.position = position;
        this.panoId = panoId;
    }
}
