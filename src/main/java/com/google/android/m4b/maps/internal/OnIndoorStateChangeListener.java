package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.model.internal.IIndoorBuildingDelegate;

/**
 * Binder interface for indoor building events, with two methods on codes 1 and 2.
 */
public interface OnIndoorStateChangeListener extends IInterface
{

    /**
     * Receiving side. Each code is routed to its callback after the descriptor is checked.
     */
    public static abstract class Stub extends Binder implements OnIndoorStateChangeListener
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
                // Starts as true because every handled code succeeds, and only the default branch
                // can change it.
                flag = true;
                switch(i)
                {
                case 1:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                    // Code 1 carries no arguments beyond the interface token.
                    onIndoorBuildingActivated();
                    parcel1.writeNoException();
                    break;
                case 2:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                    // The binder may be null, and it is passed to asInterface unchanged.
                    onIndoorBuildingChanged(com.google.android.m4b.maps.model.internal.IIndoorBuildingDelegate.Stub.asInterface(parcel.readStrongBinder()));
                    parcel1.writeNoException();
                    break;
                case 1598968902:
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                    break;
                default:
                    // Codes that are not handled here, including Binder's own, go to the
                    // superclass.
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
        }

        /**
         * Calling side, which forwards each call across the binder in mRemote.
         */
        static final class Proxy extends Object
            implements OnIndoorStateChangeListener
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onIndoorBuildingActivated()
            {
                try
                {
                    // The pooled parcels are released in finally whether or not the transaction
                    // succeeds.
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                        // Code 1 must stay paired with onIndoorBuildingActivated in onTransact,
                        // and code 2 with onIndoorBuildingChanged.
                        mRemote.transact(1, parcel, parcel1, 0);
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

            @Override
            public final void onIndoorBuildingChanged(IIndoorBuildingDelegate iindoorbuildingdelegate)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                        IBinder ibinder;
                        // A null delegate is sent as a null binder, so the receiver sees null
                        // rather than a failure.
                        if(iindoorbuildingdelegate != null)
                            ibinder = iindoorbuildingdelegate.asBinder();
                        else
                            ibinder = null;
                        parcel.writeStrongBinder(ibinder);
                        // The argument is written before transact, and the receiver reads it back
                        // in the same order.
                        mRemote.transact(2, parcel, parcel1, 0);
                        // Rethrows any exception the remote side wrote into the reply.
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


    public abstract void onIndoorBuildingActivated();

    public abstract void onIndoorBuildingChanged(IIndoorBuildingDelegate iindoorbuildingdelegate);
}
