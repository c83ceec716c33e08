/*
 * Wraps one IBinder, possibly null, so it can travel as a Parcelable. Writing stores it as a
 * strong binder, and CREATOR reads it back the same way through the private parcel constructor.
 */
package com.google.android.m4b.maps.j;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderWrapper implements Parcelable {
    public static final Parcelable.Creator<BinderWrapper> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new BinderWrapper(parcel, (byte) 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BinderWrapper[size];
        }
    };
    /**
     * Stays null after the no-argument constructor, and that null is what gets written.
     */
    private IBinder binder = null;

    // Lets the creator reach the private parcel constructor.
    BinderWrapper(Parcel parcel, byte unused) {
        this(parcel);
    }

    public BinderWrapper() {
    }

    public BinderWrapper(IBinder iBinder) {
        this.binder = iBinder;
    }

    private BinderWrapper(Parcel parcel) {
        this.binder = parcel.readStrongBinder();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The parcel constructor must read with readStrongBinder to match this write.
        out.writeStrongBinder(this.binder);
    }
}
