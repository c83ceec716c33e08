// Stand-in for the m4b SDK's model.internal.IMapsEngineLayerDelegate: the binder interface of a Maps Engine layer, called in this process only.
package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.MapsEngineLayerInfo;

public interface IMapsEngineLayerDelegate extends IInterface {
  boolean equalsRemote(IMapsEngineLayerDelegate other) throws RemoteException;

  int hashCodeRemote() throws RemoteException;

  MapsEngineLayerInfo getLayerInfo() throws RemoteException;

  float getZIndex() throws RemoteException;

  boolean isVisible() throws RemoteException;

  boolean isDefaultUiEnabled() throws RemoteException;

  void remove() throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  void setDefaultUiEnabled(boolean enable) throws RemoteException;

  /**
   * Unlike an AIDL-made Stub, no onTransact is defined here, so binder calls from another process
   * reach none of these methods.
   */
  abstract class Stub extends Binder implements IMapsEngineLayerDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.IMapsEngineLayerDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
