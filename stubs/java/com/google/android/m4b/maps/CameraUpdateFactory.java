// Stand-in for the m4b maps SDK's CameraUpdateFactory: makes the camera moves the app asks for.
package com.google.android.m4b.maps;

import android.os.Bundle;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.model.internal.CameraUpdateParcelable;

/**
 * Only these three moves; the SDK's zoomIn, zoomTo, scrollBy and newCameraPosition are absent.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        Bundle parameters = new Bundle();
        parameters.putParcelable(CameraUpdate.TARGET, latLng);
        return new CameraUpdate(new CameraUpdateParcelable(CameraUpdate.NEW_LAT_LNG, parameters));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        Bundle parameters = new Bundle();
        parameters.putParcelable(CameraUpdate.TARGET, latLng);
        parameters.putFloat(CameraUpdate.ZOOM, zoom);
        return new CameraUpdate(new CameraUpdateParcelable(CameraUpdate.NEW_LAT_LNG_ZOOM, parameters));
    }

    /** Centres the bounds and zooms so that they fit the map, less padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        Bundle parameters = new Bundle();
        parameters.putParcelable(CameraUpdate.SOUTHWEST, bounds.southwest);
        parameters.putParcelable(CameraUpdate.NORTHEAST, bounds.northeast);
        parameters.putInt(CameraUpdate.PADDING, padding);
        return new CameraUpdate(new CameraUpdateParcelable(CameraUpdate.NEW_LAT_LNG_BOUNDS, parameters));
    }
}
