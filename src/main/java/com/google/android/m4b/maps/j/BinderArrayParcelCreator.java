/*
 * Reads and writes BinderArrayParcel in the safe-parcel format: a header that yields the object's
 * end, then fields tagged with ids, where 1 is the version, 2 the binder and 3 the feature array.
 * Unknown ids are skipped and missing fields keep 0 or null, so a parcel with extra ids still
 * reads.
 */
package com.google.android.m4b.maps.j;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.h.ClientFeature;
import com.google.android.m4b.maps.k.SafeParcelReader;
import com.google.android.m4b.maps.k.SafeParcelWriter;

public final class BinderArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder iBinder = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ClientFeature[] clientFeatureArr = null;
        int version = 0;
        // Each pass consumes one field header and its payload; the loop stops once the position
        // reaches end.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (65535 & readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 3:
                    clientFeatureArr = SafeParcelReader.createTypedArray(parcel, readInt, ClientFeature.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Landing exactly on end means each field stayed in bounds; a payload that ran past it
        // raises ParseException naming end instead of returning a partly read object.
        if (parcel.dataPosition() == end) {
            return new BinderArrayParcel(version, iBinder, clientFeatureArr);
        }
        throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderArrayParcel[size];
    }

    /**
     * The start position from beginObjectHeader is passed to finishObjectHeader to close the
     * object, and the ids written here must match those createFromParcel switches on.
     */
    static void writeContents(BinderArrayParcel binderArrayParcel, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, binderArrayParcel.version);
        SafeParcelWriter.writeIBinder(parcel, 2, binderArrayParcel.binder, false);
        SafeParcelWriter.writeTypedArray(parcel, 3, binderArrayParcel.items, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
