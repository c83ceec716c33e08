// Stand-in for the m4b SDK's model.internal.IMarkerDelegate: the binder interface of a marker; only its binder plumbing is used in this fragment.
package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMarkerDelegate extends IInterface {
  abstract class Stub extends Binder implements IMarkerDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.IMarkerDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IMarkerDelegate asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      return local instanceof IMarkerDelegate ? (IMarkerDelegate) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static final class Proxy implements IMarkerDelegate {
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
