// Stand-in for the m4b SDK's model.internal.IPolylineDelegate: the binder interface of a polyline, called in this process only.
package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.LatLng;

import java.util.List;

public interface IPolylineDelegate extends IInterface {
  String getId() throws RemoteException;

  boolean equalsRemote(IPolylineDelegate other) throws RemoteException;

  int hashCodeRemote() throws RemoteException;

  List<LatLng> getPoints() throws RemoteException;

  float getWidth() throws RemoteException;

  int getColor() throws RemoteException;

  float getZIndex() throws RemoteException;

  boolean isVisible() throws RemoteException;

  boolean isGeodesic() throws RemoteException;

  void remove() throws RemoteException;

  void setPoints(List<LatLng> points) throws RemoteException;

  void setWidth(float width) throws RemoteException;

  void setColor(int color) throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  void setGeodesic(boolean geodesic) throws RemoteException;

  /**
   * Unlike an AIDL-made Stub, no onTransact is defined here, so binder calls from another process
   * reach none of these methods.
   */
  abstract class Stub extends Binder implements IPolylineDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.IPolylineDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
