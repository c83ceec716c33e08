// Stand-in for the m4b maps SDK's StreetViewPanoramaOrientation: a direction in a panorama; no file reads its parts.
package com.google.android.m4b.maps.model;

public final class StreetViewPanoramaOrientation {
}
