/*
 * Carries feature click and selection events across a Binder boundary as lists of binder
 * references. Proxy sends code 1 for a click and code 2 for a selection, each with the descriptor
 * token and the list written by writeBinderList. Stub.onTransact checks the token, rebuilds the
 * list with createBinderArrayList and calls the concrete method matching the code. The list
 * elements are raw IBinder references: nothing here converts them to typed interfaces, so the
 * receiver must do that itself. Exceptions on the receiving side travel back in the reply and are
 * rethrown by Proxy.
 */
package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public interface OnMapsEngineFeatureClickListener extends IInterface
{

    public static abstract class Stub extends Binder implements OnMapsEngineFeatureClickListener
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
                // Preset true; only default overwrites it with Binder's answer.
                handled = true;
                switch(code)
                {
                case 1:
                    // Throws SecurityException when the token names another interface, before the
                    // list is read.
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
                    // Rebuilds the list in the order Proxy wrote it; Parcel reads a list written
                    // as null back as null.
                    onFeatureClick(data.createBinderArrayList());
                    reply.writeNoException();
                    break;
                case 2:
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
                    // Same layout as the click case; only the code decides which method runs, so
                    // swapping codes on one half would swap the events.
                    onFeatureSelected(data.createBinderArrayList());
                    reply.writeNoException();
                    break;
                case 1598968902:
                    // Value of IBinder.INTERFACE_TRANSACTION: returns the descriptor string.
                    reply.writeString("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
                    break;
                default:
                    handled = super.onTransact(code, data, reply, flags);
                    // Other codes go to Binder's own handling, which covers its built-in codes and
                    // reports the rest as unhandled.
                    break;
                }
                return handled;
            }
            catch(Throwable throwable)
            {
                // Lets checked exceptions from the handlers leave onTransact unchanged.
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
        }

        static final class Proxy extends Object
            implements OnMapsEngineFeatureClickListener
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onFeatureClick(List<IBinder> list)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
                        // Writes the element count and then each binder; the receiver reads the
                        // list back with createBinderArrayList.
                        data.writeBinderList(list);
                        // Code 1 is the click case; flags 0 makes the caller wait for the
                        // receiver.
                        mRemote.transact(1, data, reply, 0);
                        // Rethrows an exception the receiver recorded.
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

            @Override
            public final void onFeatureSelected(List<IBinder> list)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
                        data.writeBinderList(list);
                        // Code 2 is the selection case in onTransact.
                        mRemote.transact(2, data, reply, 0);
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
                    // The checked RemoteException from transact leaves through rethrow, since
                    // onFeatureSelected declares none.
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


    public abstract void onFeatureClick(List<IBinder> list);

    public abstract void onFeatureSelected(List<IBinder> list);
}
