// Stand-in for the m4b SDK's model.internal.IGroundOverlayDelegate: the binder interface of a ground overlay, called in this process only.
package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;

public interface IGroundOverlayDelegate extends IInterface {
  String getId() throws RemoteException;

  boolean equalsRemote(IGroundOverlayDelegate other) throws RemoteException;

  int hashCodeRemote() throws RemoteException;

  LatLng getPosition() throws RemoteException;

  float getWidth() throws RemoteException;

  float getHeight() throws RemoteException;

  LatLngBounds getBounds() throws RemoteException;

  float getBearing() throws RemoteException;

  float getZIndex() throws RemoteException;

  boolean isVisible() throws RemoteException;

  float getTransparency() throws RemoteException;

  void remove() throws RemoteException;

  void setPosition(LatLng position) throws RemoteException;

  void setDimensions(float width) throws RemoteException;

  void setDimensionsWithHeight(float width, float height) throws RemoteException;

  void setPositionFromBounds(LatLngBounds bounds) throws RemoteException;

  void setBearing(float bearing) throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  void setTransparency(float transparency) throws RemoteException;

  void setImage(ObjectWrapper image) throws RemoteException;

  void setImage2(BitmapDescriptorParcelable image) throws RemoteException;

  /**
   * Unlike an AIDL-made Stub, no onTransact is defined here, so binder calls from another process
   * reach none of these methods.
   */
  abstract class Stub extends Binder implements IGroundOverlayDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.IGroundOverlayDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
