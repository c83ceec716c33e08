package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.a;
import com.google.android.m4b.maps.y.h;

import java.util.concurrent.Executor;

/**
 * Calls threadUtils.a() before each tile overlay getter and setter, then calls the target on the
 * current thread. No work goes through the executor here.
 */
public class TileOverlayThreadEnforcedProxy extends ITileOverlayDelegate.Stub {
  private final ITileOverlayDelegate target;
  private a threadUtils;
  private Executor executor;
  public static final long TIMEOUT_MS = 5000;

  public TileOverlayThreadEnforcedProxy(ITileOverlayDelegate target, Executor executor,
      a threadUtils) {
    // Target is stored without going through h.a. It is passed through h.a on each getTarget call
    // instead.
    this.target = target;
    this.executor = h.a(executor, "executor");
    this.threadUtils = h.a(threadUtils, "threadUtils");
  }

  public a getThreadUtilsForTest() {
    return threadUtils;
  }

  public ITileOverlayDelegate getTarget() {
    // Runs on every delegated call, passing the target through h.a with the name "target".
    return h.a(target, "target");
  }

  @Override
  public String getId() throws RemoteException {
    // Identity calls skip threadUtils.a().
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
    // Always runs before the target call, in every getter and setter of this class.
    threadUtils.a();
    return getTarget().getZIndex();
  }

  @Override
  public boolean isVisible() throws RemoteException {
    threadUtils.a();
    return getTarget().isVisible();
  }

  @Override
  public boolean getFadeIn() throws RemoteException {
    threadUtils.a();
    return getTarget().getFadeIn();
  }

  @Override
  public void remove() throws RemoteException {
    threadUtils.a();
    getTarget().remove();
  }

  @Override
  public void clearTileCache() throws RemoteException {
    threadUtils.a();
    // clearTileCache follows the same order: threadUtils.a() first, then the target.
    getTarget().clearTileCache();
  }

  @Override
  public void setZIndex(float zIndex) throws RemoteException {
    threadUtils.a();
    getTarget().setZIndex(zIndex);
  }

  @Override
  public void setVisible(boolean visible) throws RemoteException {
    threadUtils.a();
    getTarget().setVisible(visible);
  }

  @Override
  public void setFadeIn(boolean fadeIn) throws RemoteException {
    threadUtils.a();
    getTarget().setFadeIn(fadeIn);
  }
}
