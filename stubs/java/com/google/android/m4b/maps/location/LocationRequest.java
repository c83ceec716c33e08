// Stand-in for the m4b SDK's location.LocationRequest: named by LocationRequester only.
package com.google.android.m4b.maps.location;

public final class LocationRequest {
}
