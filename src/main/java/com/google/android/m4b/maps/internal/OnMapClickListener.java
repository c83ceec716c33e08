package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.model.LatLng;

/**
 * Binder interface that reports a map click at a coordinate.
 */
public interface OnMapClickListener extends IInterface
{

    /**
     * Receiving side, which unpacks the coordinate and calls onMapClick.
     */
    public static abstract class Stub extends Binder implements OnMapClickListener
    {

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
        {
            try
            {
                boolean flag;
                switch(i)
                {
                case 1:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnMapClickListener");
                    LatLng latlng;
                    // A zero presence int stands for a null LatLng, and the body is read only when
                    // it is nonzero.
                    if(parcel.readInt() != 0)
                        latlng = LatLng.CREATOR.createFromParcel(parcel);
                    else
                        latlng = null;
                    // The coordinate may be null, and implementations must handle that.
                    onMapClick(latlng);
                    parcel1.writeNoException();
                    flag = true;
                    break;
                // Replies with the descriptor string only.
                case 1598968902:
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnMapClickListener");
                    flag = true;
                    break;
                default:
                    // Leaves unknown codes to Binder.
                    flag = super.onTransact(i, parcel, parcel1, j);
                    break;
                }
                return flag;
            }
            catch(Throwable throwable)
            {
                throw rethrow(throwable);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        public Stub()
        {
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapClickListener");
        }

        /**
         * Calling side, which sends the click across mRemote.
         */
        static final class Proxy extends Object
            implements OnMapClickListener
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onMapClick(LatLng latlng)
            {
                try
                {
                    // Parcels from the pool are recycled in finally on every path.
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapClickListener");
                        // Writing 1 followed by the body, or 0 alone, mirrors the read in
                        // onTransact.
                        if(latlng != null)
                        {
                            parcel.writeInt(1);
                            latlng.writeToParcel(parcel, 0);
                        } else
                        {
                            parcel.writeInt(0);
                        }
                        // Code 1 must match the single case in onTransact.
                        mRemote.transact(1, parcel, parcel1, 0);
                        // A failure on the remote side is rethrown from the reply.
                        parcel1.readException();
                    }
                    finally
                    {
                        parcel1.recycle();
                        parcel.recycle();
                    }
                }
                catch(Throwable throwable)
                {
                    throw rethrow(throwable);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
            {
                throw (T) thrown;
            }

            private IBinder mRemote;

            Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }
    }


    public abstract void onMapClick(LatLng latlng);
}
