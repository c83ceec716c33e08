package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder interface with a single call and no arguments, sent once the map has loaded.
 */
public interface OnMapLoadedCallback extends IInterface
{

    /**
     * Receiving side, which calls onMapLoaded after the token check.
     */
    public static abstract class Stub extends Binder implements OnMapLoadedCallback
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
                // True for every handled code, and only the default branch changes it.
                flag = true;
                switch(i)
                {
                case 1:
                    // Even without arguments, the token is checked so that a parcel for another
                    // interface is refused.
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
                    onMapLoaded();
                    parcel1.writeNoException();
                    break;
                // Returns only the descriptor string for this query.
                case 1598968902:
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
                    break;
                default:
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
        }

        /**
         * Calling side, which sends the call through mRemote.
         */
        static final class Proxy extends Object
            implements OnMapLoadedCallback
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onMapLoaded()
            {
                try
                {
                    // The pooled parcels are recycled in finally, even on failure.
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
                        // The request holds only the token, and code 1 must match onTransact.
                        mRemote.transact(1, parcel, parcel1, 0);
                        // Waits for the reply and rethrows any remote exception.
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


    public abstract void onMapLoaded();
}
