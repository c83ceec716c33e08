// Stand-in for the m4b SDK's model.internal.IMarkerDelegate: the binder interface of a marker, called in this process only.
package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;
import com.google.android.m4b.maps.model.LatLng;

public interface IMarkerDelegate extends IInterface {
  String getId() throws RemoteException;

  boolean equalsRemote(IMarkerDelegate other) throws RemoteException;

  int hashCodeRemote() throws RemoteException;

  LatLng getPosition() throws RemoteException;

  String getTitle() throws RemoteException;

  String getSnippet() throws RemoteException;

  boolean isDraggable() throws RemoteException;

  boolean isInfoWindowShown() throws RemoteException;

  boolean isVisible() throws RemoteException;

  boolean isFlat() throws RemoteException;

  float getRotation() throws RemoteException;

  float getAlpha() throws RemoteException;

  void remove() throws RemoteException;

  void setPosition(LatLng position) throws RemoteException;

  void setTitle(String title) throws RemoteException;

  void setSnippet(String snippet) throws RemoteException;

  void setDraggable(boolean draggable) throws RemoteException;

  void showInfoWindow() throws RemoteException;

  void hideInfoWindow() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  void setIcon(ObjectWrapper iconBitmap) throws RemoteException;

  void setAnchor(float anchorU, float anchorV) throws RemoteException;

  void setFlat(boolean flat) throws RemoteException;

  void setRotation(float rotation) throws RemoteException;

  void setInfoWindowAnchor(float anchorU, float anchorV) throws RemoteException;

  void setAlpha(float alpha) throws RemoteException;

  void setIcon2(BitmapDescriptorParcelable icon) throws RemoteException;

  /**
   * Unlike an AIDL-made Stub, no onTransact is defined here, so binder calls from another process
   * reach none of these methods.
   */
  abstract class Stub extends Binder implements IMarkerDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.IMarkerDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /** The delegate behind the binder; the map runs in the app's process, so it is a local one (else null). */
    public static IMarkerDelegate asInterface(IBinder binder) {
      // A local interface of another type throws ClassCastException here, where AIDL's asInterface
      // tests its type first.
      return binder == null ? null : (IMarkerDelegate) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
