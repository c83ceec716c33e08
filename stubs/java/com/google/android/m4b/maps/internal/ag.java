// Stand-in for the map SDK's snapshot callback (internal.ag): given the snapshot of the map.
package com.google.android.m4b.maps.internal;

import android.graphics.Bitmap;
import android.os.RemoteException;

public interface ag {
  void a(Bitmap snapshot) throws RemoteException;
}
