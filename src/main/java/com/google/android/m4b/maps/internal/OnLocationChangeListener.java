/*
 * Carries location updates across a Binder boundary with two transactions. Proxy sends code 1 with
 * a binder reference when the location source changes, and code 2 with a presence flag and a
 * parcelled Location for each new fix. Stub.onTransact checks the descriptor token, unpacks the
 * payload matching the code and calls the concrete method. The codes do not follow the order in
 * which the methods are declared, so any change must keep onLocationSourceChanged on 1 and
 * onLocationChanged on 2 on both halves. Exceptions on the receiving side return through the reply
 * and are rethrown by Proxy.
 */
package com.google.android.m4b.maps.internal;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;

public interface OnLocationChangeListener extends IInterface
{

    public static abstract class Stub extends Binder implements OnLocationChangeListener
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
                    // Throws SecurityException if the sender's token differs, before the binder is
                    // read.
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    // The source arrives as a binder reference and is wrapped through
                    // ObjectWrapper.Stub.asInterface, so the receiver works with the sender's
                    // object.
                    onLocationSourceChanged(com.google.android.m4b.maps.lifecycle.ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 2:
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    Location location;
                    // Mirrors the flag written by Proxy: nonzero means a Location follows, 0 means
                    // the sender passed null.
                    if(data.readInt() != 0)
                        location = Location.CREATOR.createFromParcel(data);
                    else
                        location = null;
                    onLocationChanged(location);
                    reply.writeNoException();
                    handled = true;
                    break;
                // Value of IBinder.INTERFACE_TRANSACTION: answers a descriptor query without
                // reading data.
                case 1598968902:
                    reply.writeString("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    handled = true;
                    break;
                default:
                    // Unknown codes fall through to Binder's built-in handling, which reports
                    // codes it does not know as unhandled.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
                }
                return handled;
            }
            catch(Throwable throwable)
            {
                // Lets checked exceptions from the handlers leave onTransact, which declares none.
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnLocationChangeListener");
        }

        static final class Proxy extends Object
            implements OnLocationChangeListener
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onLocationChanged(Location location)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                        // Presence flag: 1 followed by the parcelled fix, or 0 alone for null; the
                        // flag must precede the payload because onTransact reads it first.
                        if(location != null)
                        {
                            data.writeInt(1);
                            location.writeToParcel(data, 0);
                        } else
                        {
                            data.writeInt(0);
                        }
                        // Code 2, matching the Location case in onTransact; flags 0 makes the call
                        // wait for the reply.
                        mRemote.transact(2, data, reply, 0);
                        // Rethrows here an exception the receiver reported.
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

            @Override
            public final void onLocationSourceChanged(ObjectWrapper source)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                        IBinder binder;
                        // The source is passed by reference, not copied; null is written as a null
                        // binder.
                        if(source != null)
                            binder = source.asBinder();
                        else
                            binder = null;
                        data.writeStrongBinder(binder);
                        // Code 1, matching the source case in onTransact.
                        mRemote.transact(1, data, reply, 0);
                        reply.readException();
                    }
                    finally
                    {
                        reply.recycle();
                        data.recycle();
                    }
                }
                catch(Throwable throwable)
                {
                    // transact's checked RemoteException leaves unchanged through rethrow, since
                    // the interface method declares none.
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


    public abstract void onLocationChanged(Location location);

    public abstract void onLocationSourceChanged(ObjectWrapper source);
}
