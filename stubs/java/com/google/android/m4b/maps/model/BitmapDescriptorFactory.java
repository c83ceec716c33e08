// Stand-in for the m4b maps SDK's BitmapDescriptorFactory: makes marker images.
package com.google.android.m4b.maps.model;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.m4b.maps.model.internal.BitmapDescriptorParcelable;

public final class BitmapDescriptorFactory {
    /** The image types of a BitmapDescriptorParcelable. */
    private static final byte TYPE_RESOURCE = 1;
    private static final byte TYPE_BITMAP = 2;
    /** The resource id in a TYPE_RESOURCE descriptor's parameters. */
    private static final String RESOURCE_ID = "resourceId";

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        Bundle parameters = new Bundle();
        parameters.putInt(RESOURCE_ID, resourceId);
        return new BitmapDescriptor(new BitmapDescriptorParcelable(TYPE_RESOURCE, parameters));
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(new BitmapDescriptorParcelable(TYPE_BITMAP, image));
    }
}
