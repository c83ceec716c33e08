/*
 * Wraps a tile overlay delegate whose z-index, visibility, fade-in, remove and clearTileCache
 * methods keep the RemoteException signatures of the interface, so target failures reach the
 * caller as thrown. Only getId, equalsRemote and hashCodeRemote skip the thread assertion. The
 * target is stored without h.a and goes through h.a on each getTarget() call, while executor and
 * threadUtils go through it once in the constructor.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.y.h;

import java.util.concurrent.Executor;

/**
 * Calls assertOnMainThread() before each tile overlay getter and setter, then calls the target on the
 * current thread. No work goes through the executor here.
 */
public class TileOverlayThreadEnforcedProxy extends ITileOverlayDelegate.Stub {
  /**
   * May be null as stored, and methods read it only through getTarget().
   */
  private final ITileOverlayDelegate target;
  private MainThreadRunner threadUtils;
  private Executor executor;
  public static final long TIMEOUT_MS = 5000;

  public TileOverlayThreadEnforcedProxy(ITileOverlayDelegate target, Executor executor,
      MainThreadRunner threadUtils) {
    this.target = target;
    this.executor = h.a(executor, "executor");
    this.threadUtils = h.a(threadUtils, "threadUtils");
  }

  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  /**
   * h.a runs with the name "target" every time a method reaches the delegate.
   */
  public ITileOverlayDelegate getTarget() {
    return h.a(target, "target");
  }

  @Override
  public String getId() throws RemoteException {
    // Identity calls skip assertOnMainThread().
    return getTarget().getId();
  }

  @Override
  public boolean equalsRemote(ITileOverlayDelegate other) throws RemoteException {
    return getTarget().equalsRemote(other);
  }

  @Override
  public int hashCodeRemote() throws RemoteException {
    return getTarget().hashCodeRemote();
  }

  @Override
  public float getZIndex() throws RemoteException {
    // The assertion comes before getTarget(), so the thread is checked before the target is
    // touched.
    MainThreadRunner.assertOnMainThread();
    return getTarget().getZIndex();
  }

  @Override
  public boolean isVisible() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().isVisible();
  }

  @Override
  public boolean getFadeIn() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getFadeIn();
  }

  @Override
  public void remove() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().remove();
  }

  @Override
  public void clearTileCache() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    // clearTileCache follows the same order: assertOnMainThread() first, then the target.
    getTarget().clearTileCache();
  }

  @Override
  public void setZIndex(float zIndex) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setZIndex(zIndex);
  }

  @Override
  public void setVisible(boolean visible) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setVisible(visible);
  }

  @Override
  public void setFadeIn(boolean fadeIn) throws RemoteException {
    // setFadeIn pairs with getFadeIn above: both pass the thread check, then forward the boolean
    // unchanged.
    MainThreadRunner.assertOnMainThread();
    getTarget().setFadeIn(fadeIn);
  }
}
