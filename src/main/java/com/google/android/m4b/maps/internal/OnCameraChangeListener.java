/*
 * Carries a camera-position callback across a Binder boundary. A caller holding a remote IBinder
 * goes through Proxy, which writes the descriptor token, a presence flag and the CameraPosition
 * into a Parcel and sends transaction 1. The receiving Stub checks the token, rebuilds the
 * position and calls the concrete onCameraChanged. Both halves must agree on the descriptor
 * string, the code 1 and the flag-then-payload order, or the receiver misreads the parcel. An
 * exception raised on the receiving side travels back in the reply and is rethrown by Proxy.
 */
package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.model.CameraPosition;

public interface OnCameraChangeListener extends IInterface
{
    
    public static abstract class Stub extends Binder implements OnCameraChangeListener
    {
        
        /**
         * Sending half: each call is marshalled into a Parcel and forwarded to mRemote.
         */
        static final class Proxy extends Object
            implements OnCameraChangeListener
        {
            
            @Override
            public final void onCameraChanged(CameraPosition cameraPosition)
            {
                try
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnCameraChangeListener");
                        // Presence flag: 1 then the parcelled position, or 0 alone for null.
                        // onTransact reads the same int to decide whether to unparcel, so a null
                        // argument arrives as null.
                        if(cameraPosition != null)
                        {
                            data.writeInt(1);
                            cameraPosition.writeToParcel(data, 0);
                        } else
                        {
                            data.writeInt(0);
                        }
                        // Flags 0 makes this a two-way call, so transact waits for the reply; code
                        // 1 must match the case in onTransact.
                        mRemote.transact(1, data, reply, 0);
                        // Rethrows here any exception the receiving Stub wrote into the reply with
                        // writeNoException's counterpart.
                        reply.readException();
                    }
                    finally
                    {
                        // Recycled in finally so both pooled parcels are returned even when
                        // transact or readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                }
                catch(Throwable throwable)
                {
                    // transact throws the checked RemoteException but onCameraChanged declares
                    // none, so it leaves through rethrow unchanged.
                    throw rethrow(throwable);
                }
            }

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
            {
                // The cast to T is erased at run time, so the original throwable propagates as-is;
                // the RuntimeException return type only lets callers write "throw rethrow(...)".
                throw (T) thrown;
            }

            private IBinder mRemote;

            Proxy(IBinder binder)
            {
                mRemote = binder;
            }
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
                switch(code)
                {
                case 1:
                    // Throws SecurityException when the sender's token differs, before any payload
                    // is read.
                    data.enforceInterface("com.google.android.m4b.maps.internal.IOnCameraChangeListener");
                    CameraPosition cameraPosition;
                    if(data.readInt() != 0)
                        cameraPosition = CameraPosition.CREATOR.createFromParcel(data);
                    else
                        cameraPosition = null;
                    onCameraChanged(cameraPosition);
                    reply.writeNoException();
                    handled = true;
                    break;
                // Value of IBinder.INTERFACE_TRANSACTION: answers a descriptor query with the
                // interface name and reads nothing from data.
                case 1598968902:
                    reply.writeString("com.google.android.m4b.maps.internal.IOnCameraChangeListener");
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
            // Registers this object under the descriptor so a lookup in the same process finds it
            // directly instead of wrapping it in a Proxy.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnCameraChangeListener");
        }
    }


    public abstract void onCameraChanged(CameraPosition cameraPosition);
}
