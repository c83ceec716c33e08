// Stand-in for the m4b SDK's Street View ready callback (a binder interface): handed the panorama once it can be used.
package com.google.android.m4b.maps.x;

import android.os.IInterface;
import android.os.RemoteException;

public interface ae extends IInterface {
    void a(ah panorama) throws RemoteException;
}
