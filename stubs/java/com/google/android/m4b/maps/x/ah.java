// Stand-in for the m4b SDK's Street View panorama delegate (a binder interface) with its Stub a: the calls the app's panorama makes.
package com.google.android.m4b.maps.x;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;
import com.google.android.m4b.maps.model.StreetViewPanoramaLocation;
import com.google.android.m4b.maps.model.StreetViewPanoramaOrientation;

public interface ah extends IInterface {
    boolean a() throws RemoteException;

    void a(boolean zoomGesturesEnabled) throws RemoteException;

    boolean b() throws RemoteException;

    void b(boolean panningGesturesEnabled) throws RemoteException;

    boolean c() throws RemoteException;

    void c(boolean userNavigationEnabled) throws RemoteException;

    boolean d() throws RemoteException;

    void d(boolean streetNamesEnabled) throws RemoteException;

    void a(StreetViewPanoramaCamera camera, long duration) throws RemoteException;

    StreetViewPanoramaCamera e() throws RemoteException;

    void a(String panoId) throws RemoteException;

    void a(LatLng position) throws RemoteException;

    void a(LatLng position, int radius) throws RemoteException;

    StreetViewPanoramaLocation f() throws RemoteException;

    void a(ab listener) throws RemoteException;

    void a(aa listener) throws RemoteException;

    void a(ac listener) throws RemoteException;

    void a(ad listener) throws RemoteException;

    StreetViewPanoramaOrientation a(ObjectWrapper point) throws RemoteException;

    ObjectWrapper a(StreetViewPanoramaOrientation orientation) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no onTransact, asInterface or attachInterface
     * call, so a transaction sent to it gets only Binder's default handling and never reaches
     * these methods.
     */
    abstract class a extends Binder implements ah {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
