/*
 * Carries an info-window click across a Binder boundary as a single transaction. Proxy writes the
 * descriptor token and the clicked marker's binder and sends code 1; Stub.onTransact checks the
 * token, turns the binder back into an IMarkerDelegate and calls the concrete onInfoWindowClick.
 * The marker is passed by reference, so the receiver works with the sender's marker object rather
 * than a copy. Both halves must use the same descriptor and code, and any exception on the
 * receiving side comes back through the reply.
 */
package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.model.internal.IMarkerDelegate;

public interface OnInfoWindowClickListener extends IInterface
{

    public static abstract class Stub extends Binder implements OnInfoWindowClickListener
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
                // Preset true; only the default branch can make it false.
                handled = true;
                switch(code)
                {
                case 1:
                    // Rejects a parcel whose token names a different interface with
                    // SecurityException before reading the marker.
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnInfoWindowClickListener");
                    // Reads the strong binder written by Proxy and wraps it through the marker
                    // delegate's Stub.asInterface.
                    onInfoWindowClick(com.google.android.m4b.maps.model.internal.IMarkerDelegate.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case 1598968902:
                    // Value of IBinder.INTERFACE_TRANSACTION: returns the descriptor so a caller
                    // can identify this object.
                    reply.writeString("com.google.android.m4b.maps.internal.IOnInfoWindowClickListener");
                    break;
                default:
                    handled = super.onTransact(code, data, reply, flags);
                    break;
                }
                return handled;
            }
            catch(Throwable throwable)
            {
                // Lets checked exceptions leave onTransact without a throws clause.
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
            // Registers this object under the descriptor so a same-process lookup returns it
            // directly instead of a Proxy.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnInfoWindowClickListener");
        }

        static final class Proxy extends Object
            implements OnInfoWindowClickListener
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onInfoWindowClick(IMarkerDelegate marker)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnInfoWindowClickListener");
                        IBinder binder;
                        // A null marker is sent as a null binder reference.
                        if(marker != null)
                            binder = marker.asBinder();
                        else
                            binder = null;
                        data.writeStrongBinder(binder);
                        // Two-way call (flags 0): waits for the receiver to finish; code 1 matches
                        // the only case in onTransact.
                        mRemote.transact(1, data, reply, 0);
                        // Rethrows an exception the receiver recorded in the reply.
                        reply.readException();
                    }
                    finally
                    {
                        // Recycled in finally so pooled parcels are returned on every path.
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


    public abstract void onInfoWindowClick(IMarkerDelegate marker);
}
