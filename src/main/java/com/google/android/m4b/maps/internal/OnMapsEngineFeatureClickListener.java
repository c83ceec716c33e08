package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

/**
 * Binder interface that reports feature clicks and selections as lists of binders.
 */
public interface OnMapsEngineFeatureClickListener extends IInterface
{

    /**
     * Receiving side. Code 1 routes to onFeatureClick and code 2 to onFeatureSelected.
     */
    public static abstract class Stub extends Binder implements OnMapsEngineFeatureClickListener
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
                // True for every handled code, and only unknown codes go to the superclass.
                flag = true;
                switch(i)
                {
                case 1:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
                    // A new list of binders is built from the parcel, so the listener receives a
                    // list it may keep, not a view of the parcel.
                    onFeatureClick(parcel.createBinderArrayList());
                    parcel1.writeNoException();
                    break;
                case 2:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
                    // Same list format as code 1, delivered to the selection callback.
                    onFeatureSelected(parcel.createBinderArrayList());
                    parcel1.writeNoException();
                    break;
                // Returns only the descriptor string for this query.
                case 1598968902:
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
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
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
        }

        /**
         * Calling side. Each method writes the binder list and its own code.
         */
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
                    // Request and reply parcels are recycled in finally even if transact throws.
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
                        // The list is written in the format that createBinderArrayList reads on
                        // the receiving side.
                        parcel.writeBinderList(list);
                        // Code 1 is for clicks, and swapping it with code 2 would call the wrong
                        // callback.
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
                    throw rethrow(throwable);
                }
            }

            @Override
            public final void onFeatureSelected(List<IBinder> list)
            {
                try
                {
                    Parcel parcel = Parcel.obtain();
                    Parcel parcel1 = Parcel.obtain();
                    try
                    {
                        parcel.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapsEngineFeatureClickListener");
                        parcel.writeBinderList(list);
                        // Code 2 is for selections.
                        mRemote.transact(2, parcel, parcel1, 0);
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


    public abstract void onFeatureClick(List<IBinder> list);

    public abstract void onFeatureSelected(List<IBinder> list);
}
