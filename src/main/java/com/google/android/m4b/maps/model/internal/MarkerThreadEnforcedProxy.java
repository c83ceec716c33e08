/*
 * Forwards each IMarkerDelegate call to a wrapped delegate on the caller's own thread, after a
 * main-thread check. getId, equalsRemote and hashCodeRemote skip that check. Every other getter,
 * setter, remove and info-window call runs the check and then delegates. Calls reach the target
 * only through getTarget, which checks target for null on each access rather than at construction.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;
import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.util.Checks;

import java.util.concurrent.Executor;

/**
 * Thread-enforced wrapper around an IMarkerDelegate. This is used to ensure that all access to the
 * wrapped class is called from the main thread.
 */
public class MarkerThreadEnforcedProxy extends IMarkerDelegate.Stub {
  /**
   * This is not checked in the constructor, so a proxy can be built around a null target. The
   * check happens later, in getTarget.
   */
  private final IMarkerDelegate target;
  private Executor executor;
  protected final MainThreadRunner threadUtils;

  public static final long TIMEOUT_MS = 5000;

  /**
   * executor and threadUtils are checked here, but target is only stored.
   */
  public MarkerThreadEnforcedProxy(IMarkerDelegate target,
      Executor executor, MainThreadRunner threadUtils) {
    this.target = target;
    this.executor = Checks.checkNotNull(executor, "executor");
    this.threadUtils = Checks.checkNotNull(threadUtils, "threadUtils");
  }

  /**
   * This lets tests reach the runner that was passed to the constructor.
   */
  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  /**
   * Every delegating method calls this, so the null check on target runs once per call and not
   * once per proxy.
   */
  public IMarkerDelegate getTarget() {
    return Checks.checkNotNull(target, "target");
  }

  /**
   * The identity methods have no main-thread check, so they can be called from any thread.
   * equalsRemote and hashCodeRemote below follow the same pattern.
   */
  @Override
  public String getId() throws RemoteException {
    return getTarget().getId();
  }

  @Override
  public boolean equalsRemote(IMarkerDelegate delegate) throws RemoteException {
    return getTarget().equalsRemote(delegate);
  }

  @Override
  public int hashCodeRemote() throws RemoteException {
    return getTarget().hashCodeRemote();
  }

  @Override
  public LatLng getPosition() throws RemoteException {
    // The main-thread check comes before getTarget, so it runs even when target is null. Each
    // getter and setter below uses this same order.
    MainThreadRunner.assertOnMainThread();
    return getTarget().getPosition();
  }

  @Override
  public String getTitle() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getTitle();
  }

  @Override
  public String getSnippet() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getSnippet();
  }

  @Override
  public boolean isDraggable() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().isDraggable();
  }

  @Override
  public boolean isInfoWindowShown() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().isInfoWindowShown();
  }

  @Override
  public boolean isVisible() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().isVisible();
  }

  @Override
  public boolean isFlat() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().isFlat();
  }

  @Override
  public float getRotation() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getRotation();
  }

  @Override
  public float getAlpha() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getAlpha();
  }

  /**
   * remove is guarded like the setters, and it delegates with no other state change in this proxy.
   */
  @Override
  public void remove() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().remove();
  }

  @Override
  public void setPosition(LatLng position) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setPosition(position);
  }

  @Override
  public void setTitle(String title) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setTitle(title);
  }

  @Override
  public void setSnippet(String snippet) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setSnippet(snippet);
  }

  @Override
  public void setDraggable(boolean draggable) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setDraggable(draggable);
  }

  @Override
  public void showInfoWindow() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().showInfoWindow();
  }

  @Override
  public void hideInfoWindow() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().hideInfoWindow();
  }

  @Override
  public void setVisible(boolean visible) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setVisible(visible);
  }

  /**
   * setIcon passes an ObjectWrapper through as it is. setIcon2 below passes a
   * BitmapDescriptorParcelable, and neither call changes the value.
   */
  @Override
  public void setIcon(ObjectWrapper iconBitmap) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setIcon(iconBitmap);
  }

  @Override
  public void setAnchor(float anchorU, float anchorV) throws RemoteException {
    // Both anchor values go to the target in the same order, U then V. setInfoWindowAnchor does
    // the same.
    MainThreadRunner.assertOnMainThread();
    getTarget().setAnchor(anchorU, anchorV);
  }

  @Override
  public void setFlat(boolean flat) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setFlat(flat);
  }

  @Override
  public void setRotation(float rotation) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setRotation(rotation);
  }

  @Override
  public void setInfoWindowAnchor(float anchorU, float anchorV) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setInfoWindowAnchor(anchorU, anchorV);
  }

  @Override
  public void setAlpha(float alpha) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setAlpha(alpha);
  }

  @Override
  public void setIcon2(BitmapDescriptorParcelable iconParcelable) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setIcon2(iconParcelable);
  }
}
