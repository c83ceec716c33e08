/*
 * Carries a "map ready" notification, together with a reference to the map, across a Binder
 * boundary. Stub.asInterface turns a received IBinder into an OnMapReadyCallback, returning the
 * local object when it lives in the same process and a Proxy otherwise. Proxy sends transaction 1
 * with the descriptor token and the map's binder; Stub.onTransact checks the token, wraps the
 * binder through MapDelegate.Stub.asInterface and calls the concrete onMapReady. The map is passed
 * by reference, so the receiver drives the sender's map object.
 */
package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OnMapReadyCallback extends IInterface
{

    public static abstract class Stub extends Binder
        implements OnMapReadyCallback
    {

        /**
         * Example: a binder from this process whose attached interface is an OnMapReadyCallback is
         * returned as that same object, so calls skip marshalling; a binder from another process
         * yields a new Proxy, and null yields null.
         */
        public static OnMapReadyCallback asInterface(IBinder binder)
        {
            OnMapReadyCallback callback;
            if(binder == null)
            {
                callback = null;
            } else
            {
                // Finds an interface only if a Stub in this process registered it under this exact
                // descriptor in its constructor.
                IInterface local = binder.queryLocalInterface("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
                if(local != null && (local instanceof OnMapReadyCallback))
                    callback = (OnMapReadyCallback)local;
                else
                    callback = new Proxy(binder);
            }
            return callback;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        {
            try
            {
                boolean handled;
                // Preset true; only default can make it false.
                handled = true;
                switch(code)
                {
                case 1:
                    // Throws SecurityException for a foreign token before reading the map binder.
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
                    onMapReady(MapDelegate.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case 1598968902:
                    // Value of IBinder.INTERFACE_TRANSACTION: replies with the descriptor.
                    reply.writeString("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
                    break;
                default:
                    handled = super.onTransact(code, data, reply, flags);
                    break;
                }
                return handled;
            }
            catch(Throwable throwable)
            {
                // Lets checked exceptions from onMapReady escape onTransact, which declares none.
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
            // This registration is what lets asInterface return the object itself in the same
            // process.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapReadyCallback");
        }

        static final class Proxy extends Object
            implements OnMapReadyCallback
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onMapReady(MapDelegate map)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
                        IBinder binder;
                        // A null map is sent as a null binder reference.
                        if(map != null)
                            binder = map.asBinder();
                        else
                            binder = null;
                        data.writeStrongBinder(binder);
                        // Two-way call (flags 0) on code 1, matching the single application case
                        // in onTransact.
                        mRemote.transact(1, data, reply, 0);
                        // Rethrows an exception the receiver reported in the reply.
                        reply.readException();
                    }
                    finally
                    {
                        // Freed in finally so pooled parcels are returned even if transact throws.
                        reply.recycle();
                        data.recycle();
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

            Proxy(IBinder binder)
            {
                mRemote = binder;
            }
        }
    }


    public abstract void onMapReady(MapDelegate map);
}
