/*
 * Carries two indoor-map notifications across a Binder boundary. Proxy sends transaction 1 with
 * only the descriptor token for a building activation, and transaction 2 with the token plus a
 * binder reference for a building change. Stub.onTransact checks the token, dispatches on the code
 * and, for code 2, turns the received binder back into an IIndoorBuildingDelegate before calling
 * the concrete method. The codes, the descriptor string and the payload layout must stay identical
 * on both halves. Exceptions thrown by the receiver are written to the reply and rethrown by
 * Proxy.
 */
package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.model.internal.IIndoorBuildingDelegate;

public interface OnIndoorStateChangeListener extends IInterface
{

    public static abstract class Stub extends Binder implements OnIndoorStateChangeListener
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
                // Preset true so the handled cases need no assignment; only default overwrites it
                // with Binder's answer.
                handled = true;
                switch(code)
                {
                case 1:
                    // Throws SecurityException if the sender wrote a different token, so no
                    // payload is read from a foreign parcel.
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                    onIndoorBuildingActivated();
                    reply.writeNoException();
                    break;
                case 2:
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                    // The building crosses as a binder reference, not a copy, and is wrapped back
                    // into the delegate interface through its own Stub.asInterface.
                    onIndoorBuildingChanged(com.google.android.m4b.maps.model.internal.IIndoorBuildingDelegate.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                // Value of IBinder.INTERFACE_TRANSACTION: replies with the descriptor without
                // touching data.
                case 1598968902:
                    reply.writeString("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                    break;
                default:
                    handled = super.onTransact(code, data, reply, flags);
                    break;
                }
                return handled;
            }
            catch(Throwable throwable)
            {
                // Passes any failure, including checked ones, out of onTransact, which declares no
                // exceptions.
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
        }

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
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                        // No payload follows the token; code 1 must match the activation case in
                        // onTransact, and flags 0 makes the call wait for the reply.
                        mRemote.transact(1, data, reply, 0);
                        // Rethrows here an exception the receiver reported in the reply.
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
            public final void onIndoorBuildingChanged(IIndoorBuildingDelegate building)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnIndoorStateChangeListener");
                        IBinder binder;
                        // Only the binder crosses the boundary, so the receiver talks back to the
                        // same building object; a null building is written as a null reference.
                        if(building != null)
                            binder = building.asBinder();
                        else
                            binder = null;
                        data.writeStrongBinder(binder);
                        // Code 2 must match the building-changed case, not the activation one.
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
                    // Turns the checked RemoteException from transact into an undeclared throw,
                    // since the interface method declares none.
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


    public abstract void onIndoorBuildingActivated();

    public abstract void onIndoorBuildingChanged(IIndoorBuildingDelegate building);
}
