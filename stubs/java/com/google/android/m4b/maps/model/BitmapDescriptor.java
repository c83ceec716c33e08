// Stand-in for the m4b maps SDK's BitmapDescriptor: a marker's image, a resource or a bitmap,
// carried in a BitmapDescriptorParcelable.
package com.google.android.m4b.maps.model;

import com.google.android.m4b.maps.model.internal.BitmapDescriptorParcelable;

public final class BitmapDescriptor {
    final BitmapDescriptorParcelable parcelable;

    BitmapDescriptor(BitmapDescriptorParcelable parcelable) {
        this.parcelable = parcelable;
    }
}
