/*
 * Parses and writes ConnectionInfo in the safe-parcel format. Field ids 1 to 8 map to version
 * code, flags, caller version, session name, service binder, features, extras and account. The
 * reader gathers fields in any order into locals and skips unknown ids. It then builds the object
 * through the full constructor, which converts an old version's binder into an account.
 */
package com.google.android.m4b.maps.j;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.h.ClientFeature;
import com.google.android.m4b.maps.k.SafeParcelReader;
import com.google.android.m4b.maps.k.SafeParcelWriter;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String sessionName = null;
        // end is the position just past this object, and reading must stop exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int callerVersion = 0;
        Account account = null;
        Bundle bundle = null;
        ClientFeature[] clientFeatureArr = null;
        IBinder iBinder = null;
        int flags = 0;
        // A parcel without field 1 leaves versionCode 0, which the constructor treats as an old
        // version, so it asks any binder from field 5 for its account and ignores field 8.
        int versionCode = 0;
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
                    callerVersion = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    sessionName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 6:
                    clientFeatureArr = SafeParcelReader.createTypedArray(parcel, readInt, ClientFeature.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Any overshoot of end throws ParseException with that end, so a truncated or mis-sized
        // field never yields an object.
        if (parcel.dataPosition() == end) {
            return new ConnectionInfo(versionCode, flags, callerVersion, sessionName, iBinder, clientFeatureArr, bundle, account);
        }
        throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }

    /**
     * Every field is written, null ones included, each under the id that createFromParcel expects;
     * the account goes out with the caller's flags, as the features do.
     */
    static void writeContents(ConnectionInfo connectionInfo, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, connectionInfo.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, connectionInfo.flags);
        SafeParcelWriter.writeInt(parcel, 3, connectionInfo.callerVersion);
        SafeParcelWriter.writeString(parcel, 4, connectionInfo.sessionName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, connectionInfo.serviceBinder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, connectionInfo.features, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, connectionInfo.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, connectionInfo.account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
