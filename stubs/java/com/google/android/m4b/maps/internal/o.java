// Stand-in for the indoor state listener under another name (internal.o):
// internal.OnIndoorStateChangeListener, whose calls it names a() and a(building).
package com.google.android.m4b.maps.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.streetview.ad;

public interface o extends OnIndoorStateChangeListener {
  default void a() throws RemoteException {
    onIndoorBuildingActivated();
  }

  default void a(ad building) throws RemoteException {
    onIndoorBuildingChanged(building);
  }
}
