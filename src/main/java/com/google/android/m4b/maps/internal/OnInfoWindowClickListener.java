package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.m4b.maps.model.internal.IMarkerDelegate;

/**
 * Binder interface that reports a click on a marker's info window.
 */
public interface OnInfoWindowClickListener extends IInterface
{

    /**
     * Receiving side, which rebuilds the marker delegate from the incoming binder.
     */
    public static abstract class Stub extends Binder implements OnInfoWindowClickListener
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
                // Handled codes return true, and only unknown codes fall through to Binder.
                flag = true;
                switch(i)
                {
                case 1:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnInfoWindowClickListener");
                    // The marker is sent as a binder, so the listener can call back into the same
                    // marker object instead of a copy.
                    onInfoWindowClick(com.google.android.m4b.maps.model.internal.IMarkerDelegate.Stub.asInterface(parcel.readStrongBinder()));
                    parcel1.writeNoException();
                    break;
                // Answers the descriptor query with only the descriptor string.
                case 1598968902:
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnInfoWindowClickListener");
                    break;
                default:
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnInfoWindowClickListener");
        }

        /**
         * Calling side, which sends the marker's binder through mRemote.
         */
        static final class Proxy extends Object
            implements OnInfoWindowClickListener
        {

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onInfoWindowClick(IMarkerDelegate imarkerdelegate)
            {
                try
                {
                    // Pooled parcels are recycled in finally even when transact throws.
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnInfoWindowClickListener");
                        IBinder ibinder;
                        // A null marker becomes a null binder, which the receiving asInterface
                        // call is given unchanged.
                        if(imarkerdelegate != null)
                            ibinder = imarkerdelegate.asBinder();
                        else
                            ibinder = null;
                        parcel.writeStrongBinder(ibinder);
                        // Code 1 is the only method code, and it must match the case in
                        // onTransact.
                        mRemote.transact(1, parcel, parcel1, 0);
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
                    // Lets binder failures escape without a checked exception declaration.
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


    public abstract void onInfoWindowClick(IMarkerDelegate imarkerdelegate);
}
