/*
 * Carries a single no-argument "map loaded" notification across a Binder boundary. Proxy sends
 * transaction 1 carrying only the descriptor token, and Stub.onTransact checks that token before
 * calling the concrete onMapLoaded. The descriptor and code must match on both halves, and an
 * exception thrown on the receiving side is carried back in the reply and rethrown by Proxy.
 */
package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OnMapLoadedCallback extends IInterface
{

    public static abstract class Stub extends Binder implements OnMapLoadedCallback
    {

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
                // Preset true; only the default branch replaces it with Binder's result.
                handled = true;
                switch(code)
                {
                case 1:
                    // The token is the whole payload; a mismatch throws SecurityException and
                    // skips the callback.
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
                    onMapLoaded();
                    reply.writeNoException();
                    break;
                case 1598968902:
                    // Value of IBinder.INTERFACE_TRANSACTION: returns the descriptor to a caller
                    // asking which interface this is.
                    reply.writeString("com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
                    break;
                default:
                    handled = super.onTransact(code, data, reply, flags);
                    break;
                }
                return handled;
            }
            catch(Throwable throwable)
            {
                // Lets any checked exception from onMapLoaded leave onTransact without a throws
                // clause.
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
            // Registers this object under the descriptor so a same-process lookup finds it
            // directly.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
        }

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
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
                        // Flags 0 makes the call wait until the receiver's onMapLoaded returns.
                        mRemote.transact(1, data, reply, 0);
                        // Rethrows an exception the receiver wrote into the reply.
                        reply.readException();
                    }
                    finally
                    {
                        // Freed in finally so the pooled parcels are returned even if transact
                        // throws.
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


    public abstract void onMapLoaded();
}
