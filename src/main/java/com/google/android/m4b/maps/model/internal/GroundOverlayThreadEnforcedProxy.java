/*
 * Wraps a ground overlay delegate so that callers must already be on the main thread. Each
 * property getter, setter and remove first calls assertOnMainThread on the MainThreadRunner, then
 * calls the same method on the wrapped target in the caller's own thread. getId, equalsRemote and
 * hashCodeRemote skip the assertion and go straight to the target, so they can be called from any
 * thread. Nothing is queued or retried here, and a RemoteException from the target reaches the
 * caller unchanged.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;
import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.util.Preconditions;

import java.util.concurrent.Executor;

/**
 * A thread-enforcing proxy for IGroundOverlayDelegate; calls are delegated directly to the real delegate, most of
 * them after asserting that the calling thread is the main thread.
 *
 * <p>{@link RemoteException}s are not caught here; they are passed on to the caller.
 */
public class GroundOverlayThreadEnforcedProxy extends IGroundOverlayDelegate.Stub {
  public static final long TIMEOUT_MS = 5000L;

  /**
   * The wrapped delegate. The constructor does not check it, so a null target is only reported by
   * getTarget when a method first delegates.
   */
  private final IGroundOverlayDelegate target;
  /**
   * Every getter, setter and remove asserts against this runner before touching the target.
   */
  protected final MainThreadRunner threadUtils;
  private Executor executor;

  public GroundOverlayThreadEnforcedProxy(IGroundOverlayDelegate target,
      Executor executor,
      MainThreadRunner threadUtils) {
    this.target = target;
    // The executor and runner are null-checked eagerly, unlike the target, so a proxy missing
    // either one fails when it is built.
    this.executor = Preconditions.checkNotNull(executor, "executor");
    this.threadUtils = Preconditions.checkNotNull(threadUtils, "threadUtils");
  }

  /**
   * Returns the same runner that every assertion in this class uses.
   */
  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  public IGroundOverlayDelegate getTarget() {
    // The null check runs on every call because the constructor accepts a null target. Every
    // delegated method passes through here, including the three identity calls.
    return Preconditions.checkNotNull(target, "target");
  }

  @Override
  public String getId() throws RemoteException {
    // Identity calls carry no main-thread assertion, unlike every other delegated method in this
    // class.
    return getTarget().getId();
  }

  @Override
  public boolean equalsRemote(IGroundOverlayDelegate other) throws RemoteException {
    return getTarget().equalsRemote(other);
  }

  @Override
  public int hashCodeRemote() throws RemoteException {
    return getTarget().hashCodeRemote();
  }

  @Override
  public LatLng getPosition() throws RemoteException {
    // The assertion runs before the target is touched. The same order is kept in every getter,
    // setter and remove below.
    threadUtils.assertOnMainThread();
    return getTarget().getPosition();
  }

  @Override
  public float getWidth() throws RemoteException {
    threadUtils.assertOnMainThread();
    return getTarget().getWidth();
  }

  @Override
  public float getHeight() throws RemoteException {
    threadUtils.assertOnMainThread();
    return getTarget().getHeight();
  }

  @Override
  public LatLngBounds getBounds() throws RemoteException {
    threadUtils.assertOnMainThread();
    return getTarget().getBounds();
  }

  @Override
  public float getBearing() throws RemoteException {
    threadUtils.assertOnMainThread();
    return getTarget().getBearing();
  }

  @Override
  public float getZIndex() throws RemoteException {
    threadUtils.assertOnMainThread();
    return getTarget().getZIndex();
  }

  @Override
  public boolean isVisible() throws RemoteException {
    threadUtils.assertOnMainThread();
    return getTarget().isVisible();
  }

  @Override
  public float getTransparency() throws RemoteException {
    threadUtils.assertOnMainThread();
    return getTarget().getTransparency();
  }

  @Override
  public void remove() throws RemoteException {
    threadUtils.assertOnMainThread();
    // Removal is asserted like any setter, so it must also come from the main thread.
    getTarget().remove();
  }

  @Override
  public void setPosition(LatLng position) throws RemoteException {
    threadUtils.assertOnMainThread();
    // Setters pass their arguments through unchanged; this proxy does no validation of its own.
    getTarget().setPosition(position);
  }

  @Override
  public void setDimensions(float width) throws RemoteException {
    threadUtils.assertOnMainThread();
    // Only the width is passed here. setDimensionsWithHeight below forwards both values in one
    // target call.
    getTarget().setDimensions(width);
  }

  @Override
  public void setDimensionsWithHeight(float width, float height) throws RemoteException {
    threadUtils.assertOnMainThread();
    getTarget().setDimensionsWithHeight(width, height);
  }

  @Override
  public void setPositionFromBounds(LatLngBounds bounds) throws RemoteException {
    threadUtils.assertOnMainThread();
    getTarget().setPositionFromBounds(bounds);
  }

  @Override
  public void setBearing(float bearing) throws RemoteException {
    threadUtils.assertOnMainThread();
    getTarget().setBearing(bearing);
  }

  @Override
  public void setZIndex(float zIndex) throws RemoteException {
    threadUtils.assertOnMainThread();
    getTarget().setZIndex(zIndex);
  }

  @Override
  public void setVisible(boolean visible) throws RemoteException {
    threadUtils.assertOnMainThread();
    getTarget().setVisible(visible);
  }

  @Override
  public void setTransparency(float transparency) throws RemoteException {
    threadUtils.assertOnMainThread();
    getTarget().setTransparency(transparency);
  }

  @Override
  public void setImage(ObjectWrapper image) throws RemoteException {
    threadUtils.assertOnMainThread();
    // The two image setters forward different image forms, an ObjectWrapper here and a
    // BitmapDescriptorParcelable below, each to the target method of the same name.
    getTarget().setImage(image);
  }

  @Override
  public void setImage2(BitmapDescriptorParcelable image) throws RemoteException {
    threadUtils.assertOnMainThread();
    getTarget().setImage2(image);
  }
}
