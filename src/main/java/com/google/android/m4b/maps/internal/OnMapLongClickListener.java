/*
 * Carries a map long-press position across a Binder boundary as one transaction. Proxy writes the
 * descriptor token, a presence flag and the parcelled LatLng and sends code 1; Stub.onTransact
 * verifies the token, rebuilds the LatLng and calls the concrete onMapLongClick. The wire layout
 * is the same as the plain map-click listener's, and only the descriptor string tells the two
 * apart, so it must not be shared between them. Any exception on the receiving side comes back in
 * the reply and is rethrown by Proxy.
 */
package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.model.LatLng;

public interface OnMapLongClickListener extends IInterface
{

    public static abstract class Stub extends Binder implements OnMapLongClickListener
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
                    // Throws SecurityException when the token differs, for example a parcel built
                    // for the plain click listener.
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnMapLongClickListener");
                    LatLng latLng;
                    // Nonzero flag means a LatLng follows; 0 means the sender passed null.
                    if(data.readInt() != 0)
                        latLng = LatLng.CREATOR.createFromParcel(data);
                    else
                        latLng = null;
                    onMapLongClick(latLng);
                    reply.writeNoException();
                    handled = true;
                    break;
                case 1598968902:
                    // Value of IBinder.INTERFACE_TRANSACTION: answers with the descriptor and
                    // reads nothing.
                    reply.writeString("com.google.android.m4b.maps.internal.IOnMapLongClickListener");
                    handled = true;
                    break;
                default:
                    // Unrecognised codes go to Binder's built-in handling, which reports codes it
                    // does not know as unhandled.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
                }
                return handled;
            }
            catch(Throwable throwable)
            {
                // Passes checked exceptions out of onTransact unchanged.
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
            // directly.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapLongClickListener");
        }

        static final class Proxy extends Object
            implements OnMapLongClickListener
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onMapLongClick(LatLng latLng)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapLongClickListener");
                        // Flag first, then the payload, in the order onTransact reads them.
                        if(latLng != null)
                        {
                            data.writeInt(1);
                            latLng.writeToParcel(data, 0);
                        } else
                        {
                            data.writeInt(0);
                        }
                        // Two-way call (flags 0) on code 1; the caller waits for the receiver to
                        // finish.
                        mRemote.transact(1, data, reply, 0);
                        // Rethrows here an exception the receiver recorded.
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


    public abstract void onMapLongClick(LatLng latLng);
}
