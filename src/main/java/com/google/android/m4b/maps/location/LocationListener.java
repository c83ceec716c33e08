/*
 * Defines a binder interface that delivers a Location across processes through one call,
 * onLocationChanged. The Stub handles transaction 1: it checks the interface token, rebuilds the
 * Location from the parcel and calls the implementation. The Proxy does the reverse, writing the
 * token, a presence flag and the Location, then sending transaction 1 through the remote binder.
 * asInterface returns the local object when it lives in the same process and a proxy otherwise.
 */
package com.google.android.m4b.maps.location;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface for listening for location changes.
 *
 */
public interface LocationListener extends IInterface {

  public static abstract class Stub extends Binder implements LocationListener {

    public Stub() {
      // Attaching the descriptor is what lets asInterface return this object directly within the
      // same process.
      attachInterface(this, "com.google.android.gms.location.ILocationListener");
    }

    public static LocationListener asInterface(IBinder binder) {
      if (binder == null)
        return null;
      IInterface local = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
      if (local != null && (local instanceof LocationListener))
        return (LocationListener) local;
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
          data.enforceInterface("com.google.android.gms.location.ILocationListener");
          Location location;
          // The leading int is the presence flag the proxy writes: 0 means null, and any other
          // value means a Location follows.
          if (data.readInt() != 0) {
            location = Location.CREATOR.createFromParcel(data);
          } else {
            location = null;
          }
          onLocationChanged(location);
          // Writing no exception tells the proxy's readException that the call succeeded.
          reply.writeNoException();
          return true;

        // This code is answered with the descriptor string alone, without reading any data.
        case 1598968902:
          reply.writeString("com.google.android.gms.location.ILocationListener");
          return true;
      }
    }

    static final class Proxy implements LocationListener {
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return remote;
      }
      public void onLocationChanged(Location location) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.location.ILocationListener");
          if (location != null) {
            data.writeInt(1);
            location.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(1, data, reply, 0);
          reply.readException();
        } finally {
          // Both parcels are recycled in finally, so they go back even when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        }
      }
    }

  }

  void onLocationChanged(Location location) throws RemoteException;
}
