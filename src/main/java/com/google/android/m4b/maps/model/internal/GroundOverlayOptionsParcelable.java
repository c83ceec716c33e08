/*
 * Holds a ground overlay's image as a BitmapDescriptorParcelable together with a version code, and
 * hands both to GroundOverlayOptionsParcelableCreator for parceling.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.Parcel;

import com.google.android.m4b.maps.safeparcel.SafeParcelable;

/**
 * Internal implementation of ground overlay options.
 */

public final class GroundOverlayOptionsParcelable implements SafeParcelable {
    private final int versionCode;

    public static final GroundOverlayOptionsParcelableCreator CREATOR =
        new GroundOverlayOptionsParcelableCreator();

    private BitmapDescriptorParcelable parcelableImage;

    /** @hide */
    public GroundOverlayOptionsParcelable() {
        // Public construction always sets version 1 and leaves the image null until
        // parcelableImage is called.
        this.versionCode = 1;
    }

    /** @hide */
    GroundOverlayOptionsParcelable(int versionCode, BitmapDescriptorParcelable parcelableImage) {
        this.versionCode = versionCode;
        this.parcelableImage = parcelableImage;
    }

    // Creator functions

    /** @hide */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GroundOverlayOptionsParcelableCreator.writeGroundOverlayOptions(this, dest, flags);
    }

    /** @hide */
    @Override
    public int describeContents() {
        return 0;
    }

    // Setters, getters

   /**
     * Sets the image to display.
     *
     * @param image the image to display
     *
     * @return this object
     */
    public GroundOverlayOptionsParcelable parcelableImage(BitmapDescriptorParcelable image) {
        // Returns this so calls can be chained. A null argument is stored as given.
        this.parcelableImage = image;
        return this;
    }

    /** @hide */
    final int getVersionCode() {
        // Package-private; GroundOverlayOptionsParcelableCreator, in the same package, reads it to
        // write field 1.
        return versionCode;
    }

    public final BitmapDescriptorParcelable getParcelableImage() {
        return parcelableImage;
    }
}
