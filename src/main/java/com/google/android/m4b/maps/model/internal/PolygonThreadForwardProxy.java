/*
 * Wraps a polygon delegate so that its getters, setters and remove go through a MainThreadRunner
 * instead of running on the caller's thread. Each getter wraps the target call in a Callable and
 * returns what threadUtils.runWithTimeout yields, unboxing it when the return type is primitive.
 * Each setter and remove wraps the call in a Runnable for threadUtils.runOnMainThread. Both routes
 * are given the same executor and TIMEOUT_MS. getId, equalsRemote and hashCodeRemote skip
 * threadUtils, call the target directly and keep RemoteException in their signatures, while the
 * routed methods declare no checked exception.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.y.h;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class PolygonThreadForwardProxy extends IPolygonDelegate.Stub {
  /**
   * Final and set once, so the identity calls and the deferred Callables and Runnables all reach
   * the same delegate.
   */
  private final IPolygonDelegate target;
  /**
   * Assigned only in the constructor, and every routed getter and setter uses this runner.
   */
  private MainThreadRunner threadUtils;
  /**
   * Handed unchanged to every runWithTimeout and runOnMainThread call, together with TIMEOUT_MS.
   */
  private Executor executor;
  /**
   * 5000 ms is 5 seconds. It is passed to every threadUtils call in this class.
   */
  public static final long TIMEOUT_MS = 5000;

  public PolygonThreadForwardProxy(IPolygonDelegate target, Executor executor,
      MainThreadRunner threadUtils) {
    // Each argument passes through h.a with its own name before it is stored, so all three fields
    // are set once here and read by every later call.
    this.target = h.a(target, "target");
    this.executor = h.a(executor, "executor");
    this.threadUtils = h.a(threadUtils, "threadUtils");
  }

  public Executor getExecutorForTest() {
    return executor;
  }

  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  /**
   * The anonymous classes below call this method instead of reading the field, so they reach the
   * target held by this outer instance.
   */
  public IPolygonDelegate getTarget() {
    return target;
  }

  @Override
  public String getId() throws RemoteException {
    // There is no thread hop here: identity calls run on whatever thread calls the proxy, and a
    // RemoteException from the target reaches the caller unchanged.
    return getTarget().getId();
  }

  @Override
  public boolean equalsRemote(IPolygonDelegate other) throws RemoteException {
    return getTarget().equalsRemote(other);
  }

  @Override
  public int hashCodeRemote() throws RemoteException {
    return getTarget().hashCodeRemote();
  }

  @Override
  public List<LatLng> getPoints() {
    // The Callable may throw RemoteException but getPoints declares none, so how a target failure
    // reaches the caller depends on runWithTimeout.
    return threadUtils.runWithTimeout(new Callable<List<LatLng>>() {
      @Override
      public List<LatLng> call() throws RemoteException {
        return getTarget().getPoints();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public List getHoles() {
    // The raw List matches the overridden signature, and the list from the target is returned
    // without its elements being inspected.
    return threadUtils.runWithTimeout(new Callable<List>() {
      @Override
      public List call() throws RemoteException {
        return getTarget().getHoles();
      }
    }, executor, TIMEOUT_MS);
  }
  
  @Override
  public float getStrokeWidth() {
    // The boxed Float is unboxed here. A null result from runWithTimeout would throw
    // NullPointerException.
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override
      public Float call() throws RemoteException {
        return getTarget().getStrokeWidth();
      }
    }, executor, TIMEOUT_MS).floatValue();
  }

  @Override
  public int getStrokeColor() {
    // Same shape as getStrokeWidth, with the Integer result unboxed through intValue().
    return threadUtils.runWithTimeout(new Callable<Integer>() {
      @Override
      public Integer call() throws RemoteException {
        return getTarget().getStrokeColor();
      }
    }, executor, TIMEOUT_MS).intValue();
  }

  @Override
  public int getFillColor() {
    return threadUtils.runWithTimeout(new Callable<Integer>() {
      @Override
      public Integer call() throws RemoteException {
        return getTarget().getFillColor();
      }
    }, executor, TIMEOUT_MS).intValue();
  }

  @Override
  public float getZIndex() {
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override
      public Float call() throws RemoteException {
        return getTarget().getZIndex();
      }
    }, executor, TIMEOUT_MS).floatValue();
  }

  @Override
  public boolean isVisible() {
    return threadUtils.runWithTimeout(new Callable<Boolean>() {
      @Override
      public Boolean call() throws RemoteException {
        return getTarget().isVisible();
      }
    }, executor, TIMEOUT_MS).booleanValue();
  }

  @Override
  public boolean isGeodesic() {
    return threadUtils.runWithTimeout(new Callable<Boolean>() {
      @Override
      public Boolean call() throws RemoteException {
        return getTarget().isGeodesic();
      }
    }, executor, TIMEOUT_MS).booleanValue();
  }

  @Override
  public void remove() {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        // Runnable.run cannot declare RemoteException, so the try wraps it in an unchecked
        // RuntimeException that keeps the original as its cause.
        try {
          getTarget().remove();
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setPoints(final List<LatLng> points) {
    // points is final so the anonymous Runnable can capture it, and what it captures is the list
    // reference, not a snapshot of the contents.
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setPoints(points);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }
  
  @Override
  public void setHoles(final List holes) {
    // holes is captured the same way, as a raw List reference that is handed to the target when
    // the Runnable runs.
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setHoles(holes);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setStrokeWidth(final float width) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setStrokeWidth(width);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setStrokeColor(final int color) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setStrokeColor(color);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setFillColor(final int color) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setFillColor(color);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setZIndex(final float zIndex) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setZIndex(zIndex);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setVisible(final boolean visible) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setVisible(visible);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setGeodesic(final boolean geodesic) {
    // geodesic is a primitive captured by value, so the target receives the value passed to this
    // call even if the Runnable runs later.
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setGeodesic(geodesic);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }
}
