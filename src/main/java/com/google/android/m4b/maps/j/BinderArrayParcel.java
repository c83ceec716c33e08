/*
 * Carries an account accessor binder and a set of client features across a Parcel, and the public
 * constructor sets version 1. Writing is handed to BinderArrayParcelCreator, whose reader rebuilds
 * the object through the package-private constructor.
 */
package com.google.android.m4b.maps.j;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.h.ClientFeature;
import com.google.android.m4b.maps.k.SafeParcelable;

import java.util.Set;

public final class BinderArrayParcel implements SafeParcelable {
    public static final Parcelable.Creator<BinderArrayParcel> CREATOR = new BinderArrayParcelCreator();
    final IBinder binder;
    final ClientFeature[] items;
    final int version;

    BinderArrayParcel(int version, IBinder iBinder, ClientFeature[] clientFeatureArr) {
        this.version = version;
        this.binder = iBinder;
        this.items = clientFeatureArr;
    }

    public BinderArrayParcel(AccountAccessor service, Set<ClientFeature> set) {
        // The set becomes an array in its iteration order; a null service or set throws here.
        this(1, service.asBinder(), set.toArray(new ClientFeature[set.size()]));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        BinderArrayParcelCreator.writeContents(this, parcel, flags);
    }
}
