// Stand-in for the m4b maps SDK's MarkerOptions: where a new marker goes and how it looks (its
// icon carried in a MarkerOptionsParcelable).
package com.google.android.m4b.maps.model;

import com.google.android.m4b.maps.model.internal.MarkerOptionsParcelable;

public final class MarkerOptions {
    private final MarkerOptionsParcelable parcelable = new MarkerOptionsParcelable();
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        parcelable.parcelableIcon(icon == null ? null : icon.parcelable);
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptionsParcelable getParcelable() {
        return parcelable;
    }
}
