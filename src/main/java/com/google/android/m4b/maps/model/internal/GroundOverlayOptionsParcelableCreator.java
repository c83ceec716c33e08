/*
 * Writes GroundOverlayOptionsParcelable as a SafeParcel object, with field 1 the version code and
 * field 2 the image, and reads it back by reading fields up to the header's end. The nested image
 * is written with the flags passed in and rebuilt with BitmapDescriptorParcelable.CREATOR. The
 * reader and writer must agree on both ids.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * Creator for {@link GroundOverlayOptionsParcelable}.
 */
public class GroundOverlayOptionsParcelableCreator
        implements Parcelable.Creator<GroundOverlayOptionsParcelable> {
    public static final int CONTENT_DESCRIPTION = 0;

    /** @hide */
    @Override
    public GroundOverlayOptionsParcelable createFromParcel(Parcel source) {
        // The image stays null if field 2 is missing. versionCode stays 0 if field 1 is missing,
        // unlike the 1 set by the no-argument constructor.
        BitmapDescriptorParcelable image = null;
        int versionCode = 0;

        int endPosition = SafeParcelReader.readHeader(source);

        while (source.dataPosition() < endPosition) {
            int position = source.readInt();
            switch(0xffff & position) {
            case 1:
                versionCode = SafeParcelReader.readInteger(source, position);
                break;
            case 2:
                image =
                    SafeParcelReader.readParcelable(source, position, BitmapDescriptorParcelable.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(source, position);
            }
        }

        // A mismatch is possible here only when a read, such as the nested image, ran past the
        // declared end.
        if (source.dataPosition() != endPosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + endPosition,
                source);
        }

        return new GroundOverlayOptionsParcelable(versionCode, image);
    }

    /** @hide */
    @Override
    public GroundOverlayOptionsParcelable[] newArray(int size) {
        return new GroundOverlayOptionsParcelable[size];
    }

    static void writeGroundOverlayOptions(GroundOverlayOptionsParcelable instance, Parcel dest,
            int flags) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);

        SafeParcelWriter.writeInt(dest, 1, instance.getVersionCode());
        SafeParcelWriter.writeParcelable(dest, 2, instance.getParcelableImage(), flags, false);

        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }
}
