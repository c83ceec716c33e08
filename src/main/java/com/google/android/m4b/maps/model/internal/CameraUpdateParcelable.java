package com.google.android.m4b.maps.model.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.m4b.maps.safeparcel.SafeParcelable;

/**
 * Internal implementation of SafeParcelable camera update objects.
 */
public final class CameraUpdateParcelable implements SafeParcelable {
    private final int versionCode;

    public static final CameraUpdateParcelableCreator CREATOR = new CameraUpdateParcelableCreator();

    private int type;
    private Bundle parameters;

    /** @hide */
    CameraUpdateParcelable(int versionCode, int type, Bundle parameters) {
        // The version code is kept as read so the update round-trips unchanged; the public
        // constructor always uses 1.
        this.versionCode = versionCode;
        this.type = type;
        this.parameters = parameters;
    }

    /**
     * @param type The camera update type.
     * @param parameters The camera update's bundled parameters.
     */
    public CameraUpdateParcelable(int type, Bundle parameters) {
        this(1, type, parameters);
    }

    // Creator functions

   /** @hide */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field layout lives in the creator; flags are not passed on because no field here is a
        // parcelable.
        CameraUpdateParcelableCreator.writeCameraUpdate(this, dest);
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

    public final int getType() {
        return type;
    }

    public final Bundle getParameters() {
        return parameters;
    }
}
