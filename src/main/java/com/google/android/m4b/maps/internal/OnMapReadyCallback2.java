package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder interface that delivers the map delegate once the map is ready.
 */
public interface OnMapReadyCallback2 extends IInterface
{

    /**
     * Receiving side, and also a factory for turning a binder into this interface.
     */
    public static abstract class Stub extends Binder
        implements OnMapReadyCallback2
    {

        /**
         * Returns null for a null binder. For a binder in the same process whose local interface
         * is of this type, it returns that object directly. Otherwise it wraps the binder in a
         * Proxy.
         */
        public static OnMapReadyCallback2 asInterface(IBinder ibinder)
        {
            OnMapReadyCallback2 onmapreadycallback2;
            if(ibinder == null)
            {
                onmapreadycallback2 = null;
            } else
            {
                // The lookup key must be the same descriptor string that the constructor passes to
                // attachInterface.
                IInterface iinterface = ibinder.queryLocalInterface("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
                // The instanceof check keeps a local object under the same descriptor but of
                // another type from being cast.
                if(iinterface != null && (iinterface instanceof OnMapReadyCallback2))
                    onmapreadycallback2 = (OnMapReadyCallback2)iinterface;
                else
                    onmapreadycallback2 = new Proxy(ibinder);
            }
            return onmapreadycallback2;
        }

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
                flag = true;
                switch(i)
                {
                case 1:
                    // The descriptor must match the token the Proxy writes, not the Java class
                    // name.
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
                    // The map arrives as a binder and may be null.
                    onMapReady(MapDelegate.Stub.asInterface(parcel.readStrongBinder()));
                    parcel1.writeNoException();
                    break;
                // Answers the descriptor query with only the string.
                case 1598968902:
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapReadyCallback");
        }

        /**
         * Calling side, which sends the map delegate through mRemote.
         */
        static final class Proxy extends Object
            implements OnMapReadyCallback2
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onMapReady(MapDelegate mapdelegate)
            {
                try
                {
                    // Pooled parcels are always recycled in finally.
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
                        IBinder ibinder;
                        // A null delegate is sent as a null binder.
                        if(mapdelegate != null)
                            ibinder = mapdelegate.asBinder();
                        else
                            ibinder = null;
                        parcel.writeStrongBinder(ibinder);
                        // Code 1 is the only method code, and it must match onTransact.
                        mRemote.transact(1, parcel, parcel1, 0);
                        // Rethrows any remote exception carried in the reply.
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


    public abstract void onMapReady(MapDelegate mapdelegate);
}
