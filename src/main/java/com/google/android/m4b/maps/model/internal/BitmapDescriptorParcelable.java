package com.google.android.m4b.maps.model.internal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.m4b.maps.safeparcel.SafeParcelable;

/**
 * Internal implementation of SafeParcelable BitmapDescriptor values.
 */
public final class BitmapDescriptorParcelable implements SafeParcelable {

    public static final BitmapDescriptorParcelableCreator CREATOR =
        new BitmapDescriptorParcelableCreator();

    private final int versionCode;
    private byte type;
    private Bundle parameters;
    private Bitmap bitmap;

    /** @hide */
    BitmapDescriptorParcelable(int versionCode, byte type, Bundle parameters, Bitmap bitmap) {
        // The version code is kept as read so a descriptor written by one side can be passed on
        // unchanged; public constructors always use 1.
        this.versionCode = versionCode;
        this.type = type;
        this.parameters = parameters;
        this.bitmap = bitmap;
    }

    /**
     * @param type The type of image this descriptor is describing.
     * @param bitmap The bitmap.
     */
    public BitmapDescriptorParcelable(byte type, Bitmap bitmap) {
        // Exactly one of parameters and bitmap is set by the public constructors; the other stays
        // null and is written as an absent field.
        this(1, type, null, bitmap);
    }

    /**
     * @param type The type of image this descriptor is describing.
     * @param parameters The parameters.
     */
    public BitmapDescriptorParcelable(byte type, Bundle parameters) {
        this(1, type, parameters, null);
    }

    // Creator functions

    /** @hide */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field numbers and encoding live in the creator, so both directions are changed together
        // there.
        BitmapDescriptorParcelableCreator.writeBitmapDescriptor(this, dest, flags);
    }

    /** @hide */
    @Override
    public int describeContents() {
        return 0;
    }

    /** @hide */
    public final int getVersionCode() {
        return versionCode;
    }

    // Getters

    public final byte getType() {
        return type;
    }

    public final Bundle getParameters() {
        return parameters;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

}
