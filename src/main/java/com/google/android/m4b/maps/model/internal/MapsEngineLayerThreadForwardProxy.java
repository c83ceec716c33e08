/*
 * Forwards Maps Engine layer calls from any thread through the MainThreadRunner on the given
 * executor, passing TIMEOUT_MS (5000 ms) with each call. Getters put the target call in a Callable
 * handed to runWithTimeout and return its result. Setters and remove put it in a Runnable handed
 * to runOnMainThread, wrapping a RemoteException in a RuntimeException because run cannot throw
 * checked exceptions. equalsRemote and hashCodeRemote call the target directly on the caller's
 * thread.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.MapsEngineLayerInfo;
import com.google.android.m4b.maps.util.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A forwarding proxy for IMapsEngineLayerDelegate which runs most calls on the given executor, waiting up to
 * {@link #TIMEOUT_MS} for each.
 */
public class MapsEngineLayerThreadForwardProxy extends IMapsEngineLayerDelegate.Stub {
  /**
   * Timeout, in milliseconds, for calls forwarded to the executor.
   */
  public static final long TIMEOUT_MS = 5 * 1000L;

  /**
   * The target is non-null from construction on, so getTarget returns it unchecked.
   */
  private final IMapsEngineLayerDelegate target;
  private MainThreadRunner threadUtils;
  private Executor executor;

  public MapsEngineLayerThreadForwardProxy(IMapsEngineLayerDelegate target,
      Executor executor,
      MainThreadRunner threadUtils) {
    // All three arguments are checked here, so a missing one fails at construction.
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

  public IMapsEngineLayerDelegate getTarget() {
    return target;
  }

  @Override
  public boolean equalsRemote(IMapsEngineLayerDelegate other) throws RemoteException {
    // This is a direct call on the caller's thread, and it keeps RemoteException in its signature.
    return getTarget().equalsRemote(other);
  }

  @Override
  public int hashCodeRemote() throws RemoteException {
    return getTarget().hashCodeRemote();
  }

  @Override
  public MapsEngineLayerInfo getLayerInfo() {
    // The layer info object is returned as runWithTimeout gives it. The float and boolean getters
    // below instead unbox their result, so a null from runWithTimeout would throw
    // NullPointerException there.
    return threadUtils.runWithTimeout(new Callable<MapsEngineLayerInfo>() {
      @Override public MapsEngineLayerInfo call() throws RemoteException {
        return getTarget().getLayerInfo();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public float getZIndex() {
    // The Callable may throw RemoteException, which is why this method can drop the throws clause.
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override public Float call() throws RemoteException {
        return getTarget().getZIndex();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public boolean isVisible() {
    return threadUtils.runWithTimeout(new Callable<Boolean>() {
      @Override public Boolean call() throws RemoteException {
        return getTarget().isVisible();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public boolean isDefaultUiEnabled() {
    return threadUtils.runWithTimeout(new Callable<Boolean>() {
      @Override public Boolean call() throws RemoteException {
        return getTarget().isDefaultUiEnabled();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void remove() {
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().remove();
        } catch (RemoteException e) {
          // The original RemoteException is kept as the cause, so callers can still reach it.
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setZIndex(final float zIndex) {
    // Each setter captures its final parameter in the anonymous Runnable and uses that value when
    // the Runnable runs.
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setZIndex(zIndex);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setVisible(final boolean visible) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setVisible(visible);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setDefaultUiEnabled(final boolean enable) {
    // The flag is final so the anonymous Runnable can capture it, as in the other setters.
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setDefaultUiEnabled(enable);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }
}
