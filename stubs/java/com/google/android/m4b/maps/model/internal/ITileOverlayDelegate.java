// Stand-in for the m4b SDK's model.internal.ITileOverlayDelegate: the binder interface of a tile overlay, called in this process only.
package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITileOverlayDelegate extends IInterface {
  String getId() throws RemoteException;

  boolean equalsRemote(ITileOverlayDelegate other) throws RemoteException;

  int hashCodeRemote() throws RemoteException;

  float getZIndex() throws RemoteException;

  boolean isVisible() throws RemoteException;

  boolean getFadeIn() throws RemoteException;

  void remove() throws RemoteException;

  void clearTileCache() throws RemoteException;

  void setZIndex(float zIndex) throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  void setFadeIn(boolean fadeIn) throws RemoteException;

  /**
   * Unlike an AIDL-made Stub, no onTransact is defined here, so binder calls from another process
   * reach none of these methods.
   */
  abstract class Stub extends Binder implements ITileOverlayDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.ITileOverlayDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
