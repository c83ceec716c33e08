// Stand-in for the map long-click listener under another name (x.t):
// internal.OnMapLongClickListener, whose onMapLongClick it names a().
package com.google.android.m4b.maps.x;

import android.os.RemoteException;

import com.google.android.m4b.maps.internal.OnMapLongClickListener;
import com.google.android.m4b.maps.model.LatLng;

public interface t extends OnMapLongClickListener {
  default void a(LatLng point) throws RemoteException {
    onMapLongClick(point);
  }
}
