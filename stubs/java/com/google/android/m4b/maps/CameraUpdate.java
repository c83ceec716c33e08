// Stand-in for the m4b maps SDK's CameraUpdate: a camera move that a GoogleMap carries out, held
// in a CameraUpdateParcelable.
package com.google.android.m4b.maps;

import com.google.android.m4b.maps.model.internal.CameraUpdateParcelable;

public final class CameraUpdate {
    /** The update types of a CameraUpdateParcelable. */
    static final int NEW_LAT_LNG = 1;
    static final int NEW_LAT_LNG_ZOOM = 2;
    static final int NEW_LAT_LNG_BOUNDS = 3;
    /** Keys of its parameters. */
    static final String TARGET = "target";
    static final String ZOOM = "zoom";
    static final String SOUTHWEST = "southwest";
    static final String NORTHEAST = "northeast";
    static final String PADDING = "padding";

    final CameraUpdateParcelable parcelable;

    CameraUpdate(CameraUpdateParcelable parcelable) {
        this.parcelable = parcelable;
    }
}
