/*
 * Defines a binder interface that carries no methods of its own, only an identity. The stub
 * registers a fixed descriptor string, asInterface turns an IBinder back into an ObjectWrapper,
 * and the proxy wraps a remote binder. One side hands out a Stub, and the other calls asInterface
 * to get either that same local object or a proxy around the binder.
 */
package com.google.android.m4b.maps.lifecycle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An interface used to pass objects between processes.
 */
public interface ObjectWrapper extends IInterface {
  public abstract class Stub extends Binder implements ObjectWrapper {
    /**
     * Creates an object wrapper.
     */
    public Stub() {
      // Registering the descriptor lets queryLocalInterface return this object within the same
      // process, so asInterface can skip the proxy.
      attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    /**
     * Converts an object wrapper binder proxy to {@link ObjectWrapper} type, possibly
     * local if both sides are in the same process.
     */
    public static ObjectWrapper asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface queriedInterface =
          binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      // A local interface of some other type falls through to a proxy instead of failing a cast.
      if ((queriedInterface != null) && (queriedInterface instanceof ObjectWrapper)) {
        return (ObjectWrapper) queriedInterface;
      }
      return new ObjectWrapper.Stub.Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch (code) {
        // Only the descriptor query is answered here; every other code goes to Binder's default
        // handling.
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString("com.google.android.gms.dynamic.IObjectWrapper");
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    static final class Proxy implements ObjectWrapper {
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }
    }
  }
}
