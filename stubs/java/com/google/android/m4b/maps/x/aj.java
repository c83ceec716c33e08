// Stand-in for the m4b SDK's Street View view delegate (a binder interface) with its Stub a: the lifecycle calls of the app's panorama view.
package com.google.android.m4b.maps.x;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;

public interface aj extends IInterface {
    ah a() throws RemoteException;

    void a(Bundle savedState) throws RemoteException;

    void b() throws RemoteException;

    void c() throws RemoteException;

    void d() throws RemoteException;

    void e() throws RemoteException;

    void b(Bundle outState) throws RemoteException;

    ObjectWrapper f() throws RemoteException;

    void a(ae callback) throws RemoteException;

    abstract class a extends Binder implements aj {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
