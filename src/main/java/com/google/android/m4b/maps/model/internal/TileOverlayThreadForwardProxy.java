/*
 * Wraps an ITileOverlayDelegate so that incoming binder calls reach the target through a
 * MainThreadRunner. The identity calls getId, equalsRemote and hashCodeRemote go straight to the
 * target on the caller's thread. The three getters go through runWithTimeout and return the
 * target's value, and the five setters and actions go through runOnMainThread. Each forwarded call
 * passes the same executor and a limit of 5 * 1000 = 5000 ms. The target is fixed at construction,
 * and the executor and runner are exposed for tests.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.util.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Proxy which implements {@link ITileOverlayDelegate} and delegates method calls to an instance
 * of {@link ITileOverlayDelegate}, forwarding most of them to another thread while blocking for
 * the result.
 */
public class TileOverlayThreadForwardProxy extends ITileOverlayDelegate.Stub {
  /**
   * Timeout used when forwarding calls to another thread.
   */
  public static final long TIMEOUT_MS = 5 * 1000;

  /**
   * The target is final and reached through getTarget in every method, including inside the
   * forwarded tasks.
   */
  private final ITileOverlayDelegate target;
  /**
   * The executor and runner are not final, but this class assigns them only in the constructor.
   */
  private Executor executor;
  private MainThreadRunner threadUtils;

  /**
   * Initializes with a target, an executor and the thread utilities used for forwarding.
   */
  public TileOverlayThreadForwardProxy(
      ITileOverlayDelegate target, Executor executor, MainThreadRunner threadUtils) {
    // checkNotNull is used for its return value, so each argument is checked and assigned in one
    // step.
    this.target = Preconditions.checkNotNull(target, "target");
    this.executor = Preconditions.checkNotNull(executor, "executor");
    this.threadUtils = Preconditions.checkNotNull(threadUtils, "threadUtils");
  }

  public Executor getExecutorForTest() {
    return executor;
  }

  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  public ITileOverlayDelegate getTarget() {
    return target;
  }

  @Override
  public String getId() throws RemoteException {
    // Identity queries bypass the runner and run on the calling thread, so TIMEOUT_MS does not
    // apply to them.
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
    // Callable.call may throw checked exceptions, so the target's RemoteException needs no
    // wrapping here; the boxed Float is unboxed on return.
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override
      public Float call() throws RemoteException {
        return getTarget().getZIndex();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public boolean isVisible() throws RemoteException {
    return threadUtils.runWithTimeout(new Callable<Boolean>() {
      @Override
      public Boolean call() throws RemoteException {
        return getTarget().isVisible();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public boolean getFadeIn() throws RemoteException {
    return threadUtils.runWithTimeout(new Callable<Boolean>() {
      @Override
      public Boolean call() throws RemoteException {
        return getTarget().getFadeIn();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void remove() throws RemoteException {
    // Runnable.run cannot throw checked exceptions, so a RemoteException from the target is
    // wrapped in a RuntimeException inside the task.
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().remove();
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void clearTileCache() throws RemoteException {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().clearTileCache();
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setZIndex(final float z) throws RemoteException {
    // z is final so that the anonymous Runnable can capture it for the forwarded call.
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setZIndex(z);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setVisible(final boolean visible) throws RemoteException {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setVisible(visible);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setFadeIn(final boolean fadeIn) throws RemoteException {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setFadeIn(fadeIn);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }
}
