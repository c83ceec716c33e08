/*
 * Converts BitmapDescriptorParcelable to and from a Parcel in the SafeParcel field layout.
 * writeBitmapDescriptor writes four numbered fields inside an object header. createFromParcel
 * reads fields up to the header's end and rebuilds the object through its package-private
 * constructor. Both methods must use the same field ids: 1 version code, 2 type, 3 parameters
 * Bundle, 4 Bitmap.
 */
package com.google.android.m4b.maps.model.internal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * Creator for {@link BitmapDescriptorParcelable}.
 */
public class BitmapDescriptorParcelableCreator
        implements Parcelable.Creator<BitmapDescriptorParcelable> {
    public static final int CONTENT_DESCRIPTION = 0;

    /** @hide */
    @Override
    public BitmapDescriptorParcelable createFromParcel(Parcel source) {
        // These defaults stay for any field missing from the parcel. A parcel without field 4
        // gives a null bitmap, and one without field 1 gives version code 0.
        int versionCode = 0;
        byte type = 0;
        Bundle bundle = null;
        Bitmap bitmap = null;

        int endPosition = SafeParcelReader.readHeader(source);

        while (source.dataPosition() < endPosition) {
            int position = source.readInt();
            // The low 16 bits of the field header choose the case, while the full int goes on to
            // the reader call; for example a header of 0x00100004 masks to 4 and reads the bitmap.
            // Ids not listed are skipped, not rejected.
            switch(0xffff & position) {
            case 1:
                versionCode = SafeParcelReader.readInteger(source, position);
                break;
            case 2:
                type = SafeParcelReader.readByte(source, position);
                break;
            case 3:
                bundle = SafeParcelReader.readBundle(source, position);
                break;
            case 4:
                bitmap = SafeParcelReader.readParcelable(source, position, Bitmap.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(source, position);
            }
        }

        if (source.dataPosition() != endPosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + endPosition,
                source);
        }

        return new BitmapDescriptorParcelable(versionCode, type, bundle, bitmap);
    }

    /** @hide */
    @Override
    public BitmapDescriptorParcelable[] newArray(int size) {
        return new BitmapDescriptorParcelable[size];
    }

    static void writeBitmapDescriptor(BitmapDescriptorParcelable instance, Parcel dest,
            int flags) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);

        SafeParcelWriter.writeInt(dest, 1, instance.getVersionCode());
        SafeParcelWriter.writeByte(dest, 2, instance.getType());
        SafeParcelWriter.writeBundle(dest, 3, instance.getParameters(), false);
        SafeParcelWriter.writeParcelable(dest, 4, instance.getBitmap(), flags, false);

        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }
}
