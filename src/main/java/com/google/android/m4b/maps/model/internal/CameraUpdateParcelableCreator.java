/*
 * Reads and writes CameraUpdateParcelable in the SafeParcel field layout: field 1 is the version
 * code, 2 the type as an int, and 3 the parameters Bundle. The reader and writer must keep these
 * ids in step. createFromParcel reads field by field up to the position given by the header, skips
 * unknown ids, and fails if the last read ran past that end.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * Creator for {@link CameraUpdateParcelable}.
 */
public class CameraUpdateParcelableCreator implements Parcelable.Creator<CameraUpdateParcelable> {
    public static final int CONTENT_DESCRIPTION = 0;

    /** @hide */
    @Override
    public CameraUpdateParcelable createFromParcel(Parcel source) {
        int versionCode = 0;
        Bundle parameters = null;
        int type = 0;

        int endPosition = SafeParcelReader.readHeader(source);

        while (source.dataPosition() < endPosition) {
            int position = source.readInt();
            switch(0xffff & position) {
            case 1:
                versionCode = SafeParcelReader.readInteger(source, position);
                break;
            case 2:
                type = SafeParcelReader.readInteger(source, position);
                break;
            case 3:
                parameters = SafeParcelReader.readBundle(source, position);
                break;
            default:
                SafeParcelReader.skipUnknownField(source, position);
            }
        }

        // The loop stops once the position reaches or passes endPosition, so this holds only when
        // a field read ran beyond the object's declared size.
        if (source.dataPosition() != endPosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + endPosition,
                source);
        }

        return new CameraUpdateParcelable(versionCode, type, parameters);
    }

    /** @hide */
    @Override
    public CameraUpdateParcelable[] newArray(int size) {
        return new CameraUpdateParcelable[size];
    }

    /**
     * No flags parameter is needed here, because the only calls are writeInt and writeBundle,
     * which take none.
     */
    static void writeCameraUpdate(CameraUpdateParcelable instance, Parcel dest) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);

        SafeParcelWriter.writeInt(dest, 1, instance.getVersionCode());
        SafeParcelWriter.writeInt(dest, 2, instance.getType());
        SafeParcelWriter.writeBundle(dest, 3, instance.getParameters(), false);

        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }
}
