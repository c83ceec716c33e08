/*
 * Defines a binder interface that delivers a CodeList through one call, onLocationResult. The Stub
 * decodes transaction 1: it checks the token, reads a presence flag and, when the flag is set,
 * parses a CodeList, then invokes the implementation. The Proxy writes the token, the flag and the
 * list, then sends transaction 1. asInterface returns a local object only when one of the right
 * type is attached under the descriptor, and a proxy otherwise.
 */
package com.google.android.m4b.maps.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface for listening for location result changes.
 *
 */
public abstract interface LocationResultListener extends IInterface {

  /**
   * Unlike LocationListener, this has no constructor that attaches the interface, so
   * queryLocalInterface finds nothing unless a subclass attaches it.
   */
  public static abstract class Stub extends Binder implements LocationResultListener {

    public static LocationResultListener asInterface(IBinder binder) {
      if (binder == null)
        return null;
      IInterface local = binder.queryLocalInterface("com.google.android.gms.location.ILocationResultListener");
      if (local != null && (local instanceof LocationResultListener))
        return (LocationResultListener) local;
      return new Proxy(binder);
    }

    public IBinder asBinder() {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch (code) {
        default:
          return super.onTransact(code, data, reply, flags);

        case 1:
          data.enforceInterface("com.google.android.gms.location.ILocationResultListener");
          CodeList result;
          if (data.readInt() != 0) {
            // CREATOR is typed as CodeListCreator, so its static fromParcel is reached through the
            // field; it reads the safe-parcel header and fields that follow the flag.
            result = CodeList.CREATOR.fromParcel(data);
          } else {
            result = null;
          }
          onLocationResult(result);
          // Writing no exception lets the proxy's readException return normally.
          reply.writeNoException();
          return true;

        case 1598968902:
          reply.writeString("com.google.android.gms.location.ILocationResultListener");
          return true;
      }
    }

    static final class Proxy implements LocationResultListener {
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return remote;
      }
      @Override
      public void onLocationResult(CodeList result) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.location.ILocationResultListener");
          if (result != null) {
            data.writeInt(1);
            result.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Transaction 1 matches the case the Stub decodes. Flags of 0 make this a two-way call,
          // so readException can rethrow a failure written on the other side.
          remote.transact(1, data, reply, 0);
          reply.readException();
        } finally {
          // Recycling in finally returns both parcels even if the transaction throws.
          reply.recycle();
          data.recycle();
        }
      }
    }

  }

  void onLocationResult(CodeList result) throws RemoteException;
}
