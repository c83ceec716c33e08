// Stand-in for the m4b SDK's internal.MapDelegate: the binder interface of a ready map; only its binder plumbing is used in this fragment.
package com.google.android.m4b.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MapDelegate extends IInterface {
  /**
   * Unlike a generated AIDL stub, this has no onTransact, so calls get Binder's default handling.
   */
  abstract class Stub extends Binder implements MapDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.internal.IGoogleMapDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static MapDelegate asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      return local instanceof MapDelegate ? (MapDelegate) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static final class Proxy implements MapDelegate {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }
    }
  }
}
