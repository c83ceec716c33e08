/*
 * Guards a Maps Engine layer delegate by asserting on the MainThreadRunner that each property
 * read, write and remove comes from the main thread, then calling the same method on the wrapped
 * target in place. equalsRemote and hashCodeRemote go to the target without the assertion. A
 * RemoteException from the target is not caught.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.MapsEngineLayerInfo;
import com.google.android.m4b.maps.util.Preconditions;

import java.util.concurrent.Executor;

/**
 * A thread-enforcing proxy for IMapsEngineLayerDelegate; calls are delegated directly to the real delegate, most of
 * them after asserting that the calling thread is the main thread.
 *
 * <p>{@link RemoteException}s are not caught here; they are passed on to the caller.
 */
public class MapsEngineLayerThreadEnforcedProxy extends IMapsEngineLayerDelegate.Stub {
  public static final long TIMEOUT_MS = 5000L;

  /**
   * The constructor does not check this field. getTarget checks it on each call, so a null target
   * fails only when a method first delegates.
   */
  private final IMapsEngineLayerDelegate target;
  private MainThreadRunner threadUtils;
  private Executor executor;

  public MapsEngineLayerThreadEnforcedProxy(IMapsEngineLayerDelegate target,
      Executor executor,
      MainThreadRunner threadUtils) {
    this.target = target;
    // The executor and runner must be non-null when the proxy is built.
    this.executor = Preconditions.checkNotNull(executor, "executor");
    this.threadUtils = Preconditions.checkNotNull(threadUtils, "threadUtils");
  }

  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  public IMapsEngineLayerDelegate getTarget() {
    // Every delegated call passes through this check, because a null target is accepted at
    // construction.
    return Preconditions.checkNotNull(target, "target");
  }

  @Override
  public boolean equalsRemote(IMapsEngineLayerDelegate other) throws RemoteException {
    return getTarget().equalsRemote(other);
  }

  @Override
  public int hashCodeRemote() throws RemoteException {
    return getTarget().hashCodeRemote();
  }

  @Override
  public MapsEngineLayerInfo getLayerInfo() throws RemoteException {
    // The assertion precedes the target call in every getter, setter and remove below.
    threadUtils.assertOnMainThread();
    return getTarget().getLayerInfo();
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
  public boolean isDefaultUiEnabled() throws RemoteException {
    threadUtils.assertOnMainThread();
    return getTarget().isDefaultUiEnabled();
  }

  @Override
  public void remove() throws RemoteException {
    threadUtils.assertOnMainThread();
    // Removal is asserted like the setters, so it too must come from the main thread.
    getTarget().remove();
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
  public void setDefaultUiEnabled(boolean enable) throws RemoteException {
    threadUtils.assertOnMainThread();
    // The flag is passed through as given; the proxy keeps no copy of any layer state.
    getTarget().setDefaultUiEnabled(enable);
  }
}
