package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.model.LatLng;

/**
 * Binder interface that reports a long press on the map at a coordinate.
 */
public interface OnMapLongClickListener extends IInterface
{

    /**
     * Receiving side, with the same layout as the short-click listener but a separate descriptor.
     */
    public static abstract class Stub extends Binder implements OnMapLongClickListener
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
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnMapLongClickListener");
                    LatLng latlng;
                    // Reads the body only when the presence int is nonzero, and a zero gives null.
                    if(parcel.readInt() != 0)
                        latlng = LatLng.CREATOR.createFromParcel(parcel);
                    else
                        latlng = null;
                    // The coordinate may be null, and implementations must handle that.
                    onMapLongClick(latlng);
                    parcel1.writeNoException();
                    flag = true;
                    break;
                // Descriptor query, answered with only the string.
                case 1598968902:
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnMapLongClickListener");
                    flag = true;
                    break;
                default:
                    // Binder handles any code not listed here.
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapLongClickListener");
        }

        /**
         * Calling side, which sends each long press through mRemote.
         */
        static final class Proxy extends Object
            implements OnMapLongClickListener
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onMapLongClick(LatLng latlng)
            {
                try
                {
                    // Both parcels are recycled in finally whether or not transact succeeds.
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapLongClickListener");
                        // The presence marker comes before the LatLng body, in the order
                        // onTransact reads it.
                        if(latlng != null)
                        {
                            parcel.writeInt(1);
                            latlng.writeToParcel(parcel, 0);
                        } else
                        {
                            parcel.writeInt(0);
                        }
                        // Code 1 must match the case in onTransact.
                        mRemote.transact(1, parcel, parcel1, 0);
                        // Rethrows a remote exception from the reply.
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


    public abstract void onMapLongClick(LatLng latlng);
}
