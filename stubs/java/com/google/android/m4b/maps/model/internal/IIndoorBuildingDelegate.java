// Stand-in for the m4b SDK's model.internal.IIndoorBuildingDelegate: the binder interface of an indoor building; only its binder plumbing is used in this fragment.
package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IIndoorBuildingDelegate extends IInterface {
  abstract class Stub extends Binder implements IIndoorBuildingDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.IIndoorBuildingDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IIndoorBuildingDelegate asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      return local instanceof IIndoorBuildingDelegate ? (IIndoorBuildingDelegate) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static final class Proxy implements IIndoorBuildingDelegate {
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
