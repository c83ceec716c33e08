// Stand-in for the m4b SDK's model.internal.ICircleDelegate: the binder interface of a circle, called in this process only.
package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.LatLng;

public interface ICircleDelegate extends IInterface {
  String getId() throws RemoteException;

  boolean equalsRemote(ICircleDelegate other) throws RemoteException;

  int hashCodeRemote() throws RemoteException;

  LatLng getCenter() throws RemoteException;

  double getRadius() throws RemoteException;

  float getStrokeWidth() throws RemoteException;

  int getStrokeColor() throws RemoteException;

  int getFillColor() throws RemoteException;

  float getZIndex() throws RemoteException;

  boolean isVisible() throws RemoteException;

  void remove() throws RemoteException;

  void setCenter(LatLng center) throws RemoteException;

  void setRadius(double radius) throws RemoteException;

  void setStrokeWidth(float width) throws RemoteException;

  void setStrokeColor(int color) throws RemoteException;

  void setFillColor(int color) throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  /**
   * Unlike an AIDL-made Stub, no onTransact is defined here, so binder calls from another process
   * reach none of these methods.
   */
  abstract class Stub extends Binder implements ICircleDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.ICircleDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
