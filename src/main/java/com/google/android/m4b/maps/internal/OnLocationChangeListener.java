package com.google.android.m4b.maps.internal;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;

/**
 * Binder interface with two methods: code 1 reports a change of location source and code 2 reports
 * a new location.
 */
public interface OnLocationChangeListener extends IInterface
{

    /**
     * Receiving side. The numeric codes do not follow the order of the abstract methods, so the
     * switch is the only mapping.
     */
    public static abstract class Stub extends Binder implements OnLocationChangeListener
    {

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
                switch(i)
                {
                case 1:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    // The source is sent as a wrapped binder, so any object can cross the boundary
                    // as a reference.
                    onLocationSourceChanged(com.google.android.m4b.maps.lifecycle.ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                    parcel1.writeNoException();
                    flag = true;
                    break;
                case 2:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    Location location;
                    // A zero marker means the sender passed null, and no location body follows.
                    if(parcel.readInt() != 0)
                        location = Location.CREATOR.createFromParcel(parcel);
                    else
                        location = null;
                    // Location can be null here, and implementations must accept that.
                    onLocationChanged(location);
                    parcel1.writeNoException();
                    flag = true;
                    break;
                // Descriptor query, answered with only the string.
                case 1598968902:
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    flag = true;
                    break;
                default:
                    // Unknown codes go to Binder's default handling.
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnLocationChangeListener");
        }

        /**
         * Calling side. Each method writes the token, its argument and its own code.
         */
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
                    // Request and reply parcels are pooled and are always recycled in finally.
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                        // The presence int comes before the body, in the same order in which
                        // onTransact reads it.
                        if(location != null)
                        {
                            parcel.writeInt(1);
                            location.writeToParcel(parcel, 0);
                        } else
                        {
                            parcel.writeInt(0);
                        }
                        // Code 2 belongs to onLocationChanged, and swapping it with code 1 would
                        // route the location to the wrong callback.
                        mRemote.transact(2, parcel, parcel1, 0);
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

            @Override
            public final void onLocationSourceChanged(ObjectWrapper objectwrapper)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        // Same token as the receiver checks in enforceInterface.
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                        IBinder ibinder;
                        // A null wrapper is sent as a null binder.
                        if(objectwrapper != null)
                            ibinder = objectwrapper.asBinder();
                        else
                            ibinder = null;
                        parcel.writeStrongBinder(ibinder);
                        // Code 1 belongs to onLocationSourceChanged.
                        mRemote.transact(1, parcel, parcel1, 0);
                        // Rethrows a remote exception recorded in the reply.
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


    public abstract void onLocationChanged(Location location);

    public abstract void onLocationSourceChanged(ObjectWrapper objectwrapper);
}
