// Stand-in for the map click listener under another name (x.r): internal.OnMapClickListener, whose
// onMapClick it names a().
package com.google.android.m4b.maps.x;

import android.os.RemoteException;

import com.google.android.m4b.maps.internal.OnMapClickListener;
import com.google.android.m4b.maps.model.LatLng;

public interface r extends OnMapClickListener {
  default void a(LatLng point) throws RemoteException {
    onMapClick(point);
  }
}
