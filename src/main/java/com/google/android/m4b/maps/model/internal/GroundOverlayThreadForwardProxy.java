/*
 * Wraps a ground overlay delegate so that calls made from any thread are routed through the
 * MainThreadRunner on the supplied executor, with TIMEOUT_MS (5 * 1000 = 5000 ms) passed on each
 * call. Getters wrap the target call in a Callable and return whatever runWithTimeout yields.
 * Setters and remove wrap it in a Runnable handed to runOnMainThread, converting a RemoteException
 * into a RuntimeException because Runnable.run cannot throw checked exceptions. getId,
 * equalsRemote and hashCodeRemote bypass the executor and run on the caller's thread. The target,
 * executor and runner are fixed at construction and shared by every call.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;
import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.util.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A forwarding proxy for IGroundOverlayDelegate which runs most calls on the given executor, waiting up to
 * {@link #TIMEOUT_MS} for each.
 */
public class GroundOverlayThreadForwardProxy extends IGroundOverlayDelegate.Stub {
  /**
   * Timeout, in milliseconds, for calls forwarded to the executor.
   */
  public static final long TIMEOUT_MS = 5 * 1000L;

  /**
   * This field is checked non-null in the constructor, so getTarget needs no check of its own,
   * unlike the thread-enforced proxy.
   */
  private final IGroundOverlayDelegate target;
  /**
   * Every forwarded getter and setter hands this executor to the runner together with TIMEOUT_MS.
   */
  protected final Executor executor;
  protected final MainThreadRunner threadUtils;

  public GroundOverlayThreadForwardProxy(IGroundOverlayDelegate target,
      Executor executor,
      MainThreadRunner threadUtils) {
    // All three arguments are checked up front, so a bad proxy fails at construction rather than
    // on its first call.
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

  public IGroundOverlayDelegate getTarget() {
    return target;
  }

  @Override
  public String getId() throws RemoteException {
    // This call runs on the calling thread with no executor hop, and it still declares
    // RemoteException, unlike the forwarded methods below.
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
  public LatLng getPosition() {
    // The signature drops throws RemoteException. The target call sits inside a Callable whose
    // call method may throw it, and runWithTimeout receives that Callable along with the executor
    // and TIMEOUT_MS.
    return threadUtils.runWithTimeout(new Callable<LatLng>() {
      @Override public LatLng call() throws RemoteException {
        return getTarget().getPosition();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public float getWidth() {
    // The Callable yields a boxed Float that is unboxed to float on return, so a null result from
    // runWithTimeout would throw NullPointerException here. The same holds for every float and
    // boolean getter in this class.
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override public Float call() throws RemoteException {
        return getTarget().getWidth();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public float getHeight() {
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override public Float call() throws RemoteException {
        return getTarget().getHeight();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public LatLngBounds getBounds() {
    // Object results such as bounds are returned exactly as runWithTimeout gives them, with no
    // unboxing.
    return threadUtils.runWithTimeout(new Callable<LatLngBounds>() {
      @Override public LatLngBounds call() throws RemoteException {
        return getTarget().getBounds();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public float getBearing() {
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override public Float call() throws RemoteException {
        return getTarget().getBearing();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public float getZIndex() {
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
  public float getTransparency() {
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override public Float call() throws RemoteException {
        return getTarget().getTransparency();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void remove() {
    // Runnable.run cannot throw checked exceptions, so the RemoteException is kept as the cause of
    // a RuntimeException. runOnMainThread receives the executor and TIMEOUT_MS just as
    // runWithTimeout does for the getters.
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().remove();
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setPosition(final LatLng position) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setPosition(position);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setDimensions(final float width) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setDimensions(width);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setDimensionsWithHeight(final float width, final float height) {
    // Both values are captured together, so the target sees one setDimensionsWithHeight call
    // rather than separate width and height updates.
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setDimensionsWithHeight(width, height);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setPositionFromBounds(final LatLngBounds bounds) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setPositionFromBounds(bounds);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setBearing(final float bearing) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setBearing(bearing);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setZIndex(final float zIndex) {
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
  public void setTransparency(final float transparency) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setTransparency(transparency);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setImage(final ObjectWrapper image) {
    // Both image setters follow the same wrapping pattern; only the argument type and the target
    // method differ.
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setImage(image);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setImage2(final BitmapDescriptorParcelable image) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        try {
          getTarget().setImage2(image);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }
}
