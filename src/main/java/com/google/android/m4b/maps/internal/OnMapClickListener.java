/*
 * Carries a map tap position across a Binder boundary as one transaction. Proxy writes the
 * descriptor token, a presence flag and the parcelled LatLng and sends code 1; Stub.onTransact
 * checks the token, rebuilds the LatLng and calls the concrete onMapClick. The point is copied by
 * value through the parcel, so the receiver gets its own LatLng. Both halves must keep the same
 * descriptor, code and flag-then-payload order, and an exception on the receiving side is carried
 * back in the reply and rethrown by Proxy.
 */
package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.model.LatLng;

public interface OnMapClickListener extends IInterface
{

    public static abstract class Stub extends Binder implements OnMapClickListener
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
                switch(code)
                {
                case 1:
                    // Throws SecurityException for a foreign token, before any coordinates are
                    // read.
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnMapClickListener");
                    LatLng latLng;
                    // Nonzero means Proxy wrote a LatLng after the flag; 0 means it passed null,
                    // so onMapClick receives null.
                    if(data.readInt() != 0)
                        latLng = LatLng.CREATOR.createFromParcel(data);
                    else
                        latLng = null;
                    onMapClick(latLng);
                    reply.writeNoException();
                    handled = true;
                    break;
                case 1598968902:
                    // Value of IBinder.INTERFACE_TRANSACTION: replies with the descriptor string.
                    reply.writeString("com.google.android.m4b.maps.internal.IOnMapClickListener");
                    handled = true;
                    break;
                default:
                    // Other codes go to Binder's own handling, which covers its built-in codes and
                    // reports the rest as unhandled.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
                }
                return handled;
            }
            catch(Throwable throwable)
            {
                // Lets checked exceptions from onMapClick escape onTransact unchanged.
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
            // Registers this object under the descriptor so a lookup in the same process returns
            // it directly.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapClickListener");
        }

        static final class Proxy extends Object
            implements OnMapClickListener
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onMapClick(LatLng latLng)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapClickListener");
                        // Presence flag first, then the payload: onTransact reads them in this
                        // order.
                        if(latLng != null)
                        {
                            data.writeInt(1);
                            latLng.writeToParcel(data, 0);
                        } else
                        {
                            data.writeInt(0);
                        }
                        // Two-way call (flags 0) on code 1, the only application case in
                        // onTransact.
                        mRemote.transact(1, data, reply, 0);
                        // Rethrows here an exception recorded by the receiver.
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
                    // Converts the checked RemoteException into an undeclared throw, as onMapClick
                    // declares none.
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


    public abstract void onMapClick(LatLng latLng);
}
