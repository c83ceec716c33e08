/*
 * Parses and writes Result in the safe-parcel format. Field ids are 1 version code, 2 flags, 3
 * binder, 4 features, 5 extras and 6 name. Reading gathers fields in any order, skips unknown ids
 * and must land exactly on the object's end before it builds the Result. Writing takes the same
 * values back out of a Result through its fields and getters.
 */
package com.google.android.m4b.maps.j;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.h.ClientFeature;
import com.google.android.m4b.maps.k.SafeParcelReader;
import com.google.android.m4b.maps.k.SafeParcelWriter;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int flags = 0;
        int versionCode = 0;
        IBinder iBinder = null;
        ClientFeature[] clientFeatureArr = null;
        Bundle bundle = null;
        String name = null;
        // Fields absent from the parcel keep their starting values: 0 for version and flags, null
        // for the rest. For example, a parcel holding only ids 1 and 6 yields a Result with that
        // version and name and no binder, features or extras.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (65535 & readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    flags = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 4:
                    clientFeatureArr = SafeParcelReader.createTypedArray(parcel, readInt, ClientFeature.CREATOR);
                    break;
                case 5:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 6:
                    name = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new Result(versionCode, flags, iBinder, clientFeatureArr, bundle, name);
        }
        throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Result[size];
    }

    /**
     * These ids differ from ConnectionInfo's, with the binder at 3 and the name at 6, so this
     * writer and createFromParcel above must change together.
     */
    static void writeResult(Result result, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, result.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, result.getFlags());
        SafeParcelWriter.writeIBinder(parcel, 3, result.binder, false);
        SafeParcelWriter.writeTypedArray(parcel, 4, result.getFeatures(), flags, false);
        SafeParcelWriter.writeBundle(parcel, 5, result.getExtras(), false);
        SafeParcelWriter.writeString(parcel, 6, result.getName(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
